/*
 * View side of the home main screen, paired with HomeMainContract$Presenter, that shows adverts
 * and their details and redraws its list.
 */
package com.fz.module.main.homepages.homemain;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.module.main.data.bean.HomeAdvert;

public interface HomeMainContract$View extends FZIBaseView<HomeMainContract$Presenter>, FZIListDataView {

    void showAdvert(HomeAdvert advert);

    void showAdvertDetail(HomeAdvert advert);

    void updateList();
}
