/*
 * Describes one unit of a material for selection screens: the page ids it spans, its selected,
 * lock and free flags, and sentence counts.
 */
package com.fz.childmodule.mclass.data.bean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;

public class FZMaterialUnitInfo implements IKeep, Serializable {
    public String lesson_id;
    public int page;
    public String unit;
    public boolean isSel; // 是否选中
    public int sentenceNum;
    public int sentenceSelectNum;

    public ArrayList<String> pageIds = new ArrayList<>();
    public String title;
    public boolean isLock;
    public boolean isShowUnit;
    public boolean isFree;

    /**
     * Returns the first non-empty page id, or "" when there is none. Any exception during the
     * scan, such as from a null pageIds, is swallowed and also gives "".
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

    /**
     * Membership is tested with String equality over pageIds.
     */
    public boolean containsPage(String pageId) {
        return pageIds.contains(pageId);
    }
}
