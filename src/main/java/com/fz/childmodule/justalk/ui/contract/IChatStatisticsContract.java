package com.fz.childmodule.justalk.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import java.util.List;

/**
 * Contract IChatStatisticsContract; holds the members of the IChatStatisticsContract.IPresenter, IChatStatisticsContract.IView pieces.
 */
public interface IChatStatisticsContract {

    /**
     * Presenter for the chat statistics list, which mixes several item types.
     */
    interface IPresenter extends IBasePresenter {

        List<Object> getStatisticsList();

        void loadData();
        void loadMore();
    }

    /**
     * View that redraws the statistics list or shows a failed load.
     */
    interface IView extends IBaseView<IPresenter> {
        void refreshData();

        void showError();
    }
}
