/*
 * Deserialized publisher entry that serves as a selectable filter option through
 * VideoFilterSubInfo. It exposes name as the title and id as the id, and keeps selection in
 * mIsSelected, a local field that only setSelected changes here.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class InstitutePublish implements IKeep, VideoFilterSubInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;
    public String pic;
    public String initial;
    public String volume;
    public String search_volume;
    public String is_hot;
    public String is_search;
    public boolean mIsSelected;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
