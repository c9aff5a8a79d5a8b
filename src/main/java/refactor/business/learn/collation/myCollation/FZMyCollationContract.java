package refactor.business.learn.collation.myCollation;

import refactor.common.base.FZListDataContract;

/**
 * 我的课本
 */
public interface FZMyCollationContract {

    interface View2 extends FZListDataContract.View<Presenter> {
        /**
         * showEdit and showDownload switch the edit controls and the download controls on their
         * own.
         */
        void setEditMode(boolean showEdit, boolean showDownload);

        /**
         * 点击item子控件
         */
        void onPlayClick();

        void onDownloadStarted();

        void showSelectAll();

        void hideSelectAll();

        /**
         * Redraws one cell, used for download progress.
         */
        void refreshItem(int position);

        void onAllPaused();
    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {
        /**
         * 我的课本 编辑 状态 全选
         */
        void setSelectAble(boolean select);

        /**
         * 编辑状态，删除选中
         */
        void delete();

        /**
         * Resumes one paused item's download.
         */
        void resumeDownload(FZMyCollation collation);

        /**
         * 开始下载
         */
        void startDownload();

        /**
         * Pauses all running downloads; the view then redraws the list through onDownloadStarted.
         */
        void allPause();
    }


}
