/*
 * Holds one catalogue entry as a row item: its title, unit, page, track counts and the free and
 * lock flags the presenter sets and the view holder displays.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Function: PointReadLesson
 */

public class FZCollationLesson implements IKeep, Serializable{
    public String unit;
    public String lesson_id;
    public String title;
    public int page;
    public int sentenceNum;//数量
    public int sentenceSelectNum;//选中的数量
    public boolean isShowUnit;
    public boolean isSel;
    public boolean isFree;//是否免费
    public boolean isLock;//是否被锁定
    /**
     * Page ids for this lesson; containsPage and getFristPageId read only this list.
     */
    public ArrayList<String> pageIds = new ArrayList<>();

    public boolean containsPage(String pageId) {
        return pageIds.contains(pageId);
    }

    /**
     * Returns the first non-empty id in order, or "" when the list has none.
     */
    public String getFristPageId() {
        try {
            for (String pageId : pageIds) {
                if (!TextUtils.isEmpty(pageId)) {
                    return pageId;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }
}
