/*
 * Paged list presenter for the users who joined one group of a match. The constructor stores
 * matchId and groupId and also pushes them to the view. Each loadData call requests the page at
 * the base class's pageOffset and pageSize. It passes the result to handleData, and a thrown error
 * makes the view show its error state.
 */
package com.fz.childmodule.match.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestJoinedUsers;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchJoinedPlayerContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @description 赛事
 */

public class FZMatchJoinedPersonPresenter extends FZListDataPresenter<FZMatchJoinedPlayerContract.View, MatchNetApi, FZContestJoinedUsers> implements FZMatchJoinedPlayerContract.Presenter {
    public String groupId;
    public String matchId;

    /**
     * super must run first because it sets the view and model; this.view is used right after.
     */
    public FZMatchJoinedPersonPresenter(FZMatchJoinedPlayerContract.View view, MatchNetApi model, String groupId, String matchId) {
        super(view, model);
        this.groupId = groupId;
        this.matchId = matchId;
        this.view.setGroupId(groupId);
        this.view.setMatchId(matchId);
    }

    @Override
    public void loadData() {
        // Adding the subscription to mSubscriptions lets the base presenter manage its lifetime
        // along with the others.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMatchJoinedPerson(matchId, groupId, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestJoinedUsers>>>() {
            @Override
            public void onSuccess(FZResponse<ArrayList<FZContestJoinedUsers>> matchJoinedUsersFZResponse) {
                super.onSuccess(matchJoinedUsersFZResponse);
                // handleData in the base list presenter handles both appending and an empty
                // result.
                handleData(matchJoinedUsersFZResponse.data);
            }

            @Override
            public void onFail(@Nullable String code) {
                super.onFail(code);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Called for errors thrown during the request.
                view.showError();
            }
        }));
    }
}
