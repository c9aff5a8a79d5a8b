package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionFM;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract pieces of FZCollectionFMContract gathered as its nested types.
 */
public interface FZCollectionFMContract {
    /**
     * Presenter for collected FM items. It adds edit-mode selection and uncollect on top of paged list
     * loading.
     */
    public interface IPrepsenter extends FZListDataContract.Presenter<FZCollectionFM> {
        /**
         * 清空选择
         */
        void clearSelection();

        /**
         * 取消收藏
         */
        void cancelCollect(String courseId);

        void onCheckedChanged(boolean isChecked, int position);

        boolean isEditMode();

        int getCheckedCount();

        void deleteSelected();

    }

    /**
     * List view for collected FM items, with edit mode and an empty state.
     */
    public interface IView extends FZListDataContract.View<FZCollectionFMContract.IPrepsenter> {

        /**
         * 设置编辑状态
         */
        void setEditMode(boolean isEditMode);

        /**
         * 显示无数据view
         */
        void showEmptyView();
    }
}
