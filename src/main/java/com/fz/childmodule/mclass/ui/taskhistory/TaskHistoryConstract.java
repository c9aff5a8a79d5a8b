package com.fz.childmodule.mclass.ui.taskhistory;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for the task history list, which supports both paged loading and pull-to-refresh.
 */
public interface TaskHistoryConstract {
    interface Presenter extends IBasePresenter {
        void loadHistory();
        void refreshHistory();
        /**
         * The list the view renders; loadHistory and refreshHistory fill it.
         */
        List<FZTask> getTasks();
    }

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void setRefreshing(boolean refreshing);
    }
}
