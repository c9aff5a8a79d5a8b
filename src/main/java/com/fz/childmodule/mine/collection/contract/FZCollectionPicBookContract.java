package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract pieces of FZCollectionPicBookContract gathered as its nested types.
 */
public interface FZCollectionPicBookContract {
    /**
     * Presenter for collected picture books. Its selection and uncollect methods match the FM contract
     * one for one.
     */
    public interface IPrepsenter extends FZListDataContract.Presenter<FZCollectionPicBook> {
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
     * List view for collected picture books, with edit mode and an empty state.
     */
    public interface IView extends FZListDataContract.View<FZCollectionPicBookContract.IPrepsenter> {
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
