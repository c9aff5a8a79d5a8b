/*
 * View side of that paged list: besides edit mode and the empty state, it is told when an
 * FZTaskChooseDubbing is selected from outside the list.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.lib.childbase.FZListDataContract$View;

public interface FZMySingleContract$IView extends FZListDataContract$View<FZMySingleContract$IPrepsenter> {

    /**
     * 设置编辑状态
     */
    void setEditMode(boolean isEditMode);

    /**
     * 显示无数据view
     */
    void showEmptyView();

    /**
     * 外部选中了一个folder
     */
    void onDubbingSelected(FZTaskChooseDubbing folder);
}
