/*
 * A difficulty level adapted to ITagItem so it can be shown and toggled as a tag. The id serves as
 * both tag id and distinguishing id, title serves as the label, and isChosen "1" means selected.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.lib.childbase.data.IKeep;

public class PicBookDiffculty implements ITagItem, IKeep {

    /**
     * id : 1
     * title : EASY
     * description : 简单的句子，与基础的生词。20-30个单词。
     * ability_levels : 1/2/3级考纲,海淀区小升初考纲,A/B/C级
     * isChosen : 1
     */

    public String id;
    public String title;
    public String description;
    public String ability_levels;
    public String isChosen;

    @Override
    public String getTagId() {
        return id;
    }

    @Override
    public String getTagStr() {
        return title;
    }

    @Override
    public String getDifferentId() {
        return id;
    }

    @Override
    public boolean isTagSelected() {
        return "1".equals(isChosen);
    }

    /**
     * Writes back "1" or "0" so that isTagSelected reads the same state. Passing false also
     * replaces a null isChosen.
     */
    public void setTagSelected(boolean selected) {
        isChosen = selected ? "1" : "0";
    }

    /**
     * Always false, since difficulty levels carry no learned state.
     */
    @Override
    public boolean isLearned() {
        return false;
    }
}
