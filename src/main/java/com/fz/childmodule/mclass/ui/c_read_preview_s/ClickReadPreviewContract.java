/*
 * MVP contract for the click-read preview. The view only switches between loading, content and
 * empty states and draws the book once asked to. The presenter owns the page and track data, the
 * playback state and the task ids that the view reads when it builds pages and the dubbing
 * request.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_s;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface ClickReadPreviewContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoading();

        void showContent();

        void showEmpty();

        void renderBook();
    }

    interface Presenter extends FZIBasePresenter {

        void selectTrack(FZCollationData.BookBean.PageBean.TrackBean track);

        /**
         * Maps a page code to its position in getPages, which the view uses as the pager index.
         */
        int findPageIndex(String pageCode);

        boolean isLastTrack(FZCollationData.BookBean.PageBean.TrackBean track);

        List<FZCollationData.BookBean.PageBean> getPages();

        void playFromPage(int position);

        FZCollationData.BookBean getBook();

        FZCollationLesson getLesson();

        void pause();

        void onPageChanged();

        boolean isPlaying();

        void updateTrackProgress(FZCollationData.BookBean.PageBean.TrackBean track);

        String getCatalogueId();

        String getTaskId();

        String getInstitutionId();
    }

}
