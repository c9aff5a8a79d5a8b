/*
 * List contract for the contests the user has joined, plus a search by title whose result the view
 * shows as one FZContestQueryResult.
 */
package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestMyJoined;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.lib.childbase.FZListDataContract;

public interface FZMatchSelfJoinedContract {
    interface View extends FZListDataContract.View<Presenter> {

        void showQueryResult(FZContestQueryResult result);
    }

    interface Presenter extends FZListDataContract.Presenter<FZContestMyJoined> {
        void searchMatches(String title);


    }
}
