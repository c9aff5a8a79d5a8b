package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContest;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contest list contract; HomeView is the separate callback through which the list asks the contest
 * home screen to refresh.
 */
public interface FZContestListContract {
    /**
     * Adds nothing to the generic list view; all list behaviour comes from FZListDataContract.
     */
    interface IView extends FZListDataContract.View<IPresenter> {

    }

    /**
     * Adds the list type and a next-page check on top of the generic list presenter.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZContest> {
        boolean hasNextPage();

        void onPause();

        int getType();

    }

    /**
     * 比赛首页要用的接口
     */
    interface HomeView {
        /**
         * 通知刷新首页数据
         */
        void refreshHome();
    }
}
