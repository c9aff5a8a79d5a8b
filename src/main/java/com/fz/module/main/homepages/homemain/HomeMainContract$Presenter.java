/*
 * Presenter side of the home main screen: it loads data for a business type, city and grade,
 * builds tabs from JSON strings, refreshes, and exposes the list items.
 */
package com.fz.module.main.homepages.homemain;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.module.main.data.bean.HomeAdvert;

import java.util.List;

public interface HomeMainContract$Presenter extends FZIBasePresenter {
    void loadData(String businessType, String city, String gradeName);

    void onAdvertClick(HomeAdvert advert, String test);

    void setRefreshing(boolean isRefreshing);

    void loadTabs(String tabJsonString, String studyJsonString, String intentGradeType);

    void refresh();

    List<Object> getItems();
}
