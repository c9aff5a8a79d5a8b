/*
 * MVP contract for one player's detail within a contest group. The presenter supplies the contest
 * and group ids, and the view shows the detail with an invited flag, or an empty or error state.
 */
package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestUserDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZMatchPlayerDetailContract {

    interface View extends FZIBaseView<Presenter> {

        void showEmpty();

        /** The detail could not be loaded. */
        void showError();

        void showDetail(FZContestUserDetail userDetail, boolean isInvited);
    }

    interface Presenter extends FZIBasePresenter {
        String getGroupId();



        String getMatchId();
    }
}
