package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of ClickReadWorkPreviewContract: the pieces ClickReadWorkPreviewContract.Presenter, ClickReadWorkPreviewContract.View gathered as its nested types.
 */
public interface ClickReadWorkPreviewContract {

    /**
     * Presenter for previewing a click-read unit before or during a task.
     */
    interface Presenter extends FZIBasePresenter{

        String getUnitId();

        String getTaskId();

        FZMaterialJsonData.BookBean getPreviewBook();

        String getPreviewTitle();

        void playPreviewCurrent();

        void playNextPreview();

        boolean isPlaying();

        List<FZMaterialJsonData.BookBean.PageBean> getPreviewPages();

        FZMaterialUnitInfo getPreviewUnitInfo();

        boolean isPreviewFinished();

        /**
         * Page ids from the student task detail; getPageIndex turns one into a position.
         */
        ArrayList<FZStudentTaskDetail.PageId> getPageIds();

        /**
         * isTrackPassed reports what markTrack records for the same track.
         */
        boolean isTrackPassed(FZMaterialJsonData.BookBean.PageBean.TrackBean item);

        void markTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean item);

        void selectPreviewPage(int newPage);

        void setPreviewTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean track);

        /**
         * Converts a page id into a position usable with selectPreviewPage.
         */
        int getPageIndex(String pageId);
    }

    /**
     * View for the click-read preview screen.
     */
    interface View extends FZIBaseView<ClickReadWorkPreviewContract.Presenter> {
        void hideLoading();

        void showPreviewProgress();

        void showError();

        void showLoading();
    }
}
