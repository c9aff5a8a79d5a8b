package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestJoinedUsers;
import com.fz.lib.childbase.FZListDataContract;

/**
 * 已参加成员列表
 */
public interface FZMatchJoinedPlayerContract {
    /**
     * Joined-player list view; the presenter hands it the contest and group it lists.
     */
    interface View extends FZListDataContract.View<Presenter> {

        void setGroupId(String groupId);

        void setMatchId(String matchId);
    }

    interface Presenter extends FZListDataContract.Presenter<FZContestJoinedUsers> {

    }
}
