package com.fz.childmodule.mine.collection.contract;

/**
 * Callback raised each time a list item's check box is toggled.
 */
public interface FZCollectionCheckListener {
    /**
     * item选中状态改变
     *
     * @param isChecked 是否选中
     * @param position  当前item选中数量
     */
    void onCheckedChanged(boolean isChecked, int position);
}
