/*
 * View side of the FM collection list, through which the presenter switches edit mode on or off
 * and shows the empty state.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZCollectionFMContract$IView extends FZListDataContract$View<FZCollectionFMContract$IPrepsenter> {

    /**
     * 设置编辑状态
     */
    void setEditMode(boolean isEditMode);

    /**
     * 显示无数据view
     */
    void showEmptyView();
}
