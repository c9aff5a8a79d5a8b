/*
 * Declares what the show-list view can ask of its presenter: the shared list of shows, the show
 * type, the last time value, and a call to fetch the next page.
 */
package com.fz.module.main.homeshowlist;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.module.main.data.bean.HomeShowModule;

import java.util.List;

public interface HomeShowsContract$Presenter extends FZIBasePresenter {
    long getLastTime();

    List<HomeShowModule.HomeSingleShow> getShows();

    int getShowType();

    void loadMore();
}
