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
        void markListenDisabled();

        void markCourseListLoaded();

        String getTrialTitle();

        void bindAlbum(FZCourseAlbum data);

        void showLoadFailed(String message);

        void refreshCollectState();

        /** 显示多选模式 */
        void showSelectMode();

        /** 显示缓存模式 */
        void showCacheMode();

        /** 空数据 */
        void showEmpty();
    }

    /**
     * Loads the album and its courses page by page; the picks themselves are kept in
     * FZPickVideoHelper, capped by getMaxCount.
     */
    interface Presenter extends IBasePresenter {
        int getMaxCount();

        void restoreList();

        int getPageCount();

        void uncollect();

        List<FZICourseVideo> getDataList();

        void loadData();

        void refresh();

        void collect();

        /** Marks every loaded video selectable and selected as the shared picks say. */
        void updateSelectState();

        /** A course of the album is opened for preview. */
        void onCourseClick();

        /**
         * 获取专辑信息
         * @return 专辑信息
         */
        FZCourseAlbum getAlbum();
    }
}
