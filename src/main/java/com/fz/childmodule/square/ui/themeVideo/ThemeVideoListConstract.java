package com.fz.childmodule.square.ui.themeVideo;

import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for the theme video list. It supports paged loading with filters supplied by the
 * view.
 */
public interface ThemeVideoListConstract {
    interface View extends IBaseView<Presenter>{
        /**
         * The presenter reads the current filter choices from the view as key/value parameters.
         */
        Map<String, String> getFilterParams();

        void showFilterTagList(List<FZCourseFilterTag> filterTagList);

        void showLoading();

        /**
         * Shows the loaded list; hasMore tells whether another page can be fetched.
         */
        void showList(boolean hasMore);

        void showEmpty();

        void showError();
    }

    interface Presenter extends IBasePresenter{

        /** Whether the list shows courses (true) or albums. */
        boolean isCourseType();

        void updateFilterSelection();

        List<ThemeCourseBean> getCourseList();

        List<ThemeAlbumBean> getAlbumList();

        List<FZCourseFilterTag> getTagList();

        void loadData();

        void refresh();

        /** Loads the filter tags, which the view then shows. */
        void requestCates();
    }
}
