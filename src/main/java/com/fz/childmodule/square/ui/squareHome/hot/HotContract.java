/*
 * MVP pair for a list: the presenter loads, holds and clears the list data, and the view shows
 * loading, an error, or the list with a load-more flag.
 */
package com.fz.childmodule.square.ui.squareHome.hot;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface HotContract {
    interface View extends IBaseView<Presenter>{
        void showError();

        void showLoading();

        void showList(boolean canLoadMore);
    }

    interface Presenter extends IBasePresenter{
        List<Object> getListData();

        void clearData();

        void loadData();
    }
}
