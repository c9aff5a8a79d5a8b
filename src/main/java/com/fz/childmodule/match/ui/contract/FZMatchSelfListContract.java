package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.lib.childbase.FZListDataContract;

/**
 * List of the user's own contests, each of which can be deleted.
 */
public interface FZMatchSelfListContract {
    interface View extends FZListDataContract.View<Presenter> {
    }

    /**
     * deleteMatch deletes one of the listed contests.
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
