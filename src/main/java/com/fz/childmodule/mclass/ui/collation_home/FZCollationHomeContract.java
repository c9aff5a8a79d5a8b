package com.fz.childmodule.mclass.ui.collation_home;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

/**
 * Contract between the collation home screen and its presenter, which owns the book, the lesson
 * list, the current page and the playback state.
 */
public interface FZCollationHomeContract {

    /**
     * Loading, content and error are alternative states that the presenter switches between as
     * data arrives.
     */
    interface IView extends FZIBaseView<IPresenter> {

        void showLoading();

        void hideLoading();

        void showContent();

        void showError();
    }

    /**
     * Page numbers passed to setCurrentPage and returned by getCurrentPage are chosen by the
     * implementation, and nothing here bounds them.
     */
    interface IPresenter extends FZIBasePresenter {

        /**
         * 课文标题
         */
        String getTitle();

        /**
         * 刷新
         */
        void refresh();

        /**
         * 获取课堂
         */
        ArrayList<FZCollationLesson> getLessons();

        /**
         * 上一页
         */
        void previousPage();

        /**
         * 下一页
         */
        void nextPage();

        /**
         * 获取当前课程
         */
        FZCollationLesson getCurrentLesson();

        /**
         * 获取当前页
         */
        int getCurrentPage();

        /**
         * 当前是否为播放状态
         */
        boolean isPlaying();

        /**
         * 选择课程（课文或详解，且切换展示的图片）
         */
        void selectLesson(String lessonId);

        /**
         * 播放track
         */
        void playTrack(FZCollationData.BookBean.PageBean.TrackBean track);

        /**
         * 当前页
         */
        void setCurrentPage(int page);

        /**
         * 定位音频的下标
         */
        int indexOfTrack(String trackId);

        /**
         * 获取校本课文
         */
        FZCollationData.BookBean getBook();
    }
}
