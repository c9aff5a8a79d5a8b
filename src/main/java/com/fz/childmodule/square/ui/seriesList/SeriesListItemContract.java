package com.fz.childmodule.square.ui.seriesList;

import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * One tab of a theme's series list: courses (type "1") or albums (type "2"), page by page.
 */
public interface SeriesListItemContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
        /** "1" lists courses, "2" albums. */
        String getType();

        /** The course list that the adapter shows (filled in place). */
        List<ThemeCourseBean> getCourses();

        /** The album list that the adapter shows (filled in place). */
        List<ThemeAlbumBean> getAlbums();
    }
}
