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

        void showFilterTags(List<FZCourseFilterTag> tags);

        void setLoading(boolean isLoading);

        void showEmpty();

        void showError();

        void onRefreshComplete();
    }

    interface Presenter extends IBasePresenter{

        void loadData();

        void refresh();

        List<ThemeCourseBean> getCourses();

        List<ThemeAlbumBean> getAlbums();

        List<FZCourseFilterTag> getFilterTags();

        void loadMore();

        void reset();

        /**
         * This tells the view whether loadMore can fetch another page.
         */
        boolean hasMore();
    }
}
