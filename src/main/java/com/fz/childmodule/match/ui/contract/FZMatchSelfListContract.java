package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.lib.childbase.FZListDataContract;

/**
 * List of the user's own contests; canCreate decides whether creating a new contest is offered.
 */
public interface FZMatchSelfListContract {
    interface View extends FZListDataContract.View<Presenter> {

    }

    /**
     * searchContests filters this list by keyword; canCreate returning true means creation is
     * allowed.
     */
    interface Presenter extends FZListDataContract.Presenter<FZContestDetail> {
        boolean hasMoreData();

        void deleteMatch(String matchId);



    }

    /**
     * 比赛首页要用的接口
     */
    interface HomeView{

    }
}
