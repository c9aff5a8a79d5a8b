package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * Album picker contract: the presenter loads an album and tracks which courses are selected; the
 * view shows them in single-select or multi-select mode.
 */
public interface FZPickAlbumCourseContract {

    /**
     * Also a list data view, so loading, empty and error states follow FZIListDataView.
     */
    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        /** 显示专辑名称 */
        void showAlbumTitle(String title);

        /** 显示专辑信息 */
        void showAlbum(FZCourseAlbum album);

        /** 显示多选模式 */
        void showSelectMode();

        /** 空数据 */
        void showEmpty();

        /**
         * Keyword typed in the view, read by the presenter; clearKeyword resets it.
         */
        String getKeyword();
        void clearKeyword();
    }

    /**
     * getSelectedCount should stay between 0 and getCourseCount; selectAll and toggleSelection
     * change the selection, and confirmSelection commits it.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 加载专辑数据
         */
        void loadAlbum();

        /**
         * 获取选课列表
         */
        List<FZICourseVideo> getCourseVideos();

        /**
         * 选择一个课列表
         */
        void toggleSelection();

        /**
         * 添加选课
         */
        void confirmSelection();

        /**
         * 获取已选择的课个数
         */
        int getSelectedCount();

        /**
         * 获取课程个数
         */
        int getCourseCount();

        /**
         * 是否全选
         */
        void selectAll();

        /**
         * 播放所有课程
         */
        void playAll();

        /**
         * 获取专辑信息
         * @return 专辑信息
         */
        FZCourseAlbum getAlbum();
    }
}
