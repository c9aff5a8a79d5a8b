package com.fz.module.main;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.data.bean.HomeAdvert;
import com.fz.module.main.data.bean.HomeHotSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页契约类
 */
public interface HomeContract {

    /**
     * The home screen view: loading, empty and refresh states, the hot search list, adverts and a
     * registration count.
     */
    interface IView extends FZIBaseView<IPresenter> {

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showHotSearch(List<HomeHotSearch> hotSearchList);

        void showAdvert(HomeAdvert findDubbingAdvert);

        void showAdverts(List<HomeAdvert> data);

        void showCount(int registCount);

        /**
         * noNet chooses the empty state for no network instead of the one for no data.
         */
        void setEmptyState(boolean noNet);

        void setRefreshing(boolean refresh);

    }

    /**
     * getDataList returns the list the view renders; refresh and loadData fill it.
     */
    interface IPresenter extends FZIBasePresenter {

        void loadData();

        ArrayList<Object> getDataList();

        void refresh();

        void loadHotSearch();

        void loadAdvert();

    }

}
