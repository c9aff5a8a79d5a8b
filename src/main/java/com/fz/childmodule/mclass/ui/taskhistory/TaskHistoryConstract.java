/*
 * Pairs a presenter that refreshes or loads more FZTask items and exposes its list with a view
 * that shows loading, refreshing, empty, error or list states.
 */
package com.fz.childmodule.mclass.ui.taskhistory;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface TaskHistoryConstract {
    interface Presenter extends IBasePresenter {

        void refresh();

        void loadData();

        List<FZTask> getListData();
    }

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void setRefreshing(boolean refreshing);

        void showEmpty();

        void showList(boolean hasMore);

        void showError();
    }
}
