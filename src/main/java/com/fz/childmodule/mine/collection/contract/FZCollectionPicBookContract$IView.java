/*
 * View side of the picture-book collection list, through which the presenter toggles edit mode and
 * shows the empty state.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZCollectionPicBookContract$IView extends FZListDataContract$View<FZCollectionPicBookContract$IPrepsenter> {
    /**
     * 设置编辑状态
     */
    void setEditMode(boolean isEditMode);

    /**
     * 显示无数据view
     */
    void showEmptyView();
}
