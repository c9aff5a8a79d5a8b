package com.fz.childmodule.square.ui.seriesCourse;

import com.fz.childmodule.square.ui.seriesCourse.bean.SeriesCategoryBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * A series screen: its category tabs, each showing a {@link SeriesListItemContract} list.
 */
public interface SeriesListContract {

    interface View extends IBaseView<Presenter> {
        void showCategoryTabs(List<SeriesCategoryBean> categories);

        void showEmptyCategory();

        void showError();
    }

    interface Presenter extends IBasePresenter {
        String getCategoryId();

        String getThemeModuleName();

        String getModuleName();
    }
}
