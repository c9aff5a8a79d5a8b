/*
 * Declares the contract between the collation home screen and its presenter. The view only
 * switches between loading, content and error states and sets up its pages. The presenter exposes
 * the book, its units, the current unit, the lesson id and a page-id lookup. It also offers
 * controls to play a page or a single track and to pause, resume or stop playback.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

public interface FZCollationHomeContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showLoading();

        void showContent();

        void showError();

        void setupPages();
    }

    /**
     * The textbook's pages, units and audio player; page indexes are those of getBook().page.
     */
    interface IPresenter extends FZIBasePresenter {

        /**
         * 当前是否为播放状态
         */
        boolean isPlaying();

        int getFirstPageIndex();

        FZMaterialJsonData.BookBean getBook();

        ArrayList<FZMaterialUnitInfo> getUnitInfos();

        void playPage(int i);

        void pausePlayer();

        void playTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);

        void setLessonId(String lessonId);

        FZMaterialUnitInfo getCurrentUnit();

        String getLessonId();

        void resumePlayer();

        void stopPlayer();

        int getPageIndex(String pageId);

        /**
         * Records the sentence the user played on a page.
         */
        void setCurrentTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);
    }
}
