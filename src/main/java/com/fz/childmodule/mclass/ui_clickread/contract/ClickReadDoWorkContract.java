package com.fz.childmodule.mclass.ui_clickread.contract;

import android.content.Context;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.lib_grade.GradeResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of ClickReadDoWorkContract: the pieces ClickReadDoWorkContract.Presenter, ClickReadDoWorkContract.View gathered as its nested types.
 */
public interface ClickReadDoWorkContract {

    /**
     * Presenter side of the click-read practice screen; the View reads playback state and page data
     * through these calls and never holds them itself.
     */
    interface Presenter extends FZIBasePresenter{

        /**
         * Index is a page position in getPageList, not a page id.
         */
        boolean canPlayPage(int pageIndex);

        void playCurrent();

        int findIndexByText(String word);

        void seekToTime(long startTime);

        void pausePlayback();

        /**
         * Takes a page position like canPlayPage and selectPage.
         */
        boolean isPageRead(int currentPage);

        int getTrackIndex(ClickReadExtra.TrackDetailsItem item);

        /**
         * Returns a position for an id; see getIndexOfId's callers for the value used when nothing
         * matches.
         */
        int getIndexOfId(String id);

        ClickReadExtra.TrackDetailsItem getCurrentTrackDetail();

        void updateTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean currentTrack);

        void setCurrentTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean track);

        void startReading();

        void selectPage(int newPage);

        /**
         * Maps a track detail item back to the track it came from, the reverse of getTrackIndex.
         */
        FZMaterialJsonData.BookBean.PageBean.TrackBean findTrackBean( ClickReadExtra.TrackDetailsItem item);

        void resetReading();

        boolean isTrackChecked(FZMaterialJsonData.BookBean.PageBean.TrackBean track);

        boolean isPageChecked(int newPage);

        void stopPlayback();

        FZMaterialJsonData.BookBean getBook();

        List<FZMaterialJsonData.BookBean.PageBean> getPageList();

        FZMaterialUnitInfo getUnitInfo();

        boolean isPlaying();

        void playNext();

        ArrayList<ClickReadExtra.TrackDetailsItem> getTrackDetailList();
    }

    /**
     * View side of the click-read practice screen; every method is a UI reaction driven by the
     * presenter.
     */
    interface View extends FZIBaseView<ClickReadDoWorkContract.Presenter> {
        void setIsPlaying(boolean b);

        void showEmpty();

        void showPageProgress(int i);

        void updatePage(int newPage);

        /**
         * Score, pass flag and the full grade result arrive together so the view needs no second
         * lookup.
         */
        void showGradeResult(int score, boolean pass, GradeResult result);

        Context getContext();

        void showLoading();

        void showError();

        void dismissLoading();

        void onPlayComplete();

        void onStopReading();

        void refreshPage();


        void hideHighlight();

        void showMessage(String s);
    }
}
