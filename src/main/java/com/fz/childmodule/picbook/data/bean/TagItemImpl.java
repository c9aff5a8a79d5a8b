/*
 * A plain ITagItem holding a tag's id, title, and selected and learned flags. The constructor sets
 * only the id, title and selected state. mIsLearned stays false and mDifferentId stays null until
 * assigned directly.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.childmodule.picbook.data.impl.ITagItem;

public class TagItemImpl implements ITagItem {
    /**
     * The flag is public and mutable, so selection can be toggled after construction without a
     * setter.
     */
    public boolean mIsTagSelected = false;
    public boolean mIsLearned = false;
    public String natureId;

    @Override
    public String getTagId() {
        return natureId;
    }

    public String title;
    public String mDifferentId;

    @Override
    public String getTagStr() {
        return title;
    }

    @Override
    public boolean isTagSelected() {
        return mIsTagSelected;
    }

    @Override
    public boolean isLearned() {
        return mIsLearned;
    }

    public TagItemImpl(String natureId, String title, boolean isTagSelected) {
        this.natureId = natureId;
        this.title = title;
        mIsTagSelected = isTagSelected;
    }

    @Override
    public String getDifferentId() {
        return mDifferentId;
    }
}
