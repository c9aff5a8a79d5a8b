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
     * Adds paging on top of the generic list presenter: loadNextPage should be called only while
     * hasMore is true.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZContest> {

        /**
         * 加载下一页数据
         */
        void loadNextPage();

        /**
         * 获取列表总个数
         */
        int getTotalCount();

        /**
         * 判断是否还有更多数据
         */
        boolean hasMore();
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
