/*
 * Presenter contract for chat statistics: an initial load, paged loadMore, and the mixed-type list
 * to display.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface IChatStatisticsContract$IPresenter extends IBasePresenter {

    List<Object> getStatisticsList();

    void loadData();
    void loadMore();
}
