package com.fz.module.main.homepages.homemain;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.module.main.data.bean.HomeAdvert;

import java.util.List;

/**
 * Contract of a home page tab's module list (HomeMainFragment and its presenters); holds the
 * members of the HomeMainContract$View and HomeMainContract$Presenter pieces.
 */
public interface HomeMainContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        /**
         * showAdvert displays the advert at the top of the page; showFloatAdvert the floating
         * advert over it.
         */
        void showAdvert(HomeAdvert advert);

        void showFloatAdvert(HomeAdvert advert);

        void updateList();
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * The arguments filter the home data by business type, city and grade name.
         */
        void loadData(String businessType, String city, String gradeName);

        void onAdvertClick(HomeAdvert advert, String test);

        void setRefreshing(boolean isRefreshing);

        /**
         * Tabs and study data arrive as JSON strings, not parsed objects.
         */
        void loadTabs(String tabJsonString, String studyJsonString, String intentGradeType);

        void refresh();

        List<Object> getItems();
    }
}
