package com.fz.childmodule.square.ui.seriesCourse;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

/**
 * One category tab of a series: a paged list of its courses and albums.
 */
public interface SeriesListItemContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
        /** Name of the theme module the list was opened from, for tracking. */
        String getThemeModuleName();
    }
}
