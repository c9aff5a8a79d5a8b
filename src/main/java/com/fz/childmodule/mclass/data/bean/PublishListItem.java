/*
 * Represents one entry in the right-hand publisher list and adapts it to VideoFilterSubInfo. The
 * entry's id and name serve as the filter id and title. Selection lives only in mIsSelected,
 * written by setSelected and read by isSelected.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 出版社列表- 右侧列表
 */
public class PublishListItem implements IKeep, VideoFilterSubInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String pic;
    public String name;
    public String is_hot;
    public String volume;
    public String initial;
    public String value;
    public boolean mIsSelected;

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * 选中条件时显示的标题
     */
    @Override
    public String getTitle() {
        // The shown title is name; value and initial play no part in it.
        return this.name;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }
}
