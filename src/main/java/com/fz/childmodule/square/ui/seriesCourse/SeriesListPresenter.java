/*
 * Loads the category tabs for a series screen and tells the view whether to show the tabs, an
 * empty state or an error. The constructor registers this presenter with the view. subscribe
 * starts the request and keeps its subscription in the base class's set. The getters expose the id
 * and names that the tab pages need.
 */
package com.fz.childmodule.square.ui.seriesCourse;

import androidx.annotation.Nullable;

import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.seriesCourse.bean.SeriesCategoryBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class SeriesListPresenter extends FZBasePresenter implements SeriesListContract.Presenter {

    public SeriesListContract.View view;
    public SquareModel model;
    public String categoryId;
    public String themeModuleName;
    public String moduleName;

    public SeriesListPresenter(SeriesListContract.View view, SquareModel model, String categoryId, String themeModuleName, String moduleName) {
        this.view = view;
        this.model = model;
        this.categoryId = categoryId;
        this.themeModuleName = themeModuleName;
        this.moduleName = moduleName;
        // Registration happens in the constructor, so the view must be able to accept a presenter
        // when this object is built.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getSeriesCategoryTab(categoryId), new FZNetBaseSubscriber<FZResponse<List<SeriesCategoryBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<SeriesCategoryBean>> data) {
                super.onSuccess(data);
                // A zero-length list shows the empty state instead of an empty tab bar.
                if (data.data.size() == 0) {
                    view.showEmptyCategory();
                } else {
                    view.showCategoryTabs(data.data);
                }
            }

            @Override
            public void onFail(@Nullable String msg) {
                // On failure the view shows its error state, and the message is ignored.
                view.showError();
            }
        }));
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getThemeModuleName() {
        return themeModuleName;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }
}
