package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract pieces of FZMySingleContract gathered as its nested types.
 */
public interface FZMySingleContract {
    /**
     * Presenter for collected single lessons. It has the same selection contract as FM and picture
     * books, plus explicit next-page loading.
     */
    public interface IPrepsenter extends FZListDataContract.Presenter<FZDubbingCourseBean> {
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

        /**
         * 加载下一页数据
         */
        void loadNextPage();

    }

    /**
     * View for collected single lessons. Besides edit mode, it is told about a dubbing chosen outside
     * this list.
     */
    public interface IView extends FZListDataContract.View<FZMySingleContract.IPrepsenter> {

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
}
