/*
 * Loads one player's detail within a match group. The ids are fixed at construction. subscribe
 * requests getUserDetail: success and server failure go to FZMatchPlayerDetailPresenter$1, and
 * thrown errors go to FZMatchPlayerDetailPresenter$2.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchPlayerDetailContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;

public class FZMatchPlayerDetailPresenter extends FZBasePresenter implements FZMatchPlayerDetailContract.Presenter {

    public String groupId;
    public MatchNetApi api;
    public String matchId;
    public String playerId;
    public FZMatchPlayerDetailContract.View view;

    @Override
    public String getMatchId() {
        return matchId;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    /**
     * Registers itself with the view after storing all fields, so the view can read getMatchId and
     * getGroupId as soon as it is called.
     */
    public FZMatchPlayerDetailPresenter(FZMatchPlayerDetailContract.View view, MatchNetApi api, String matchId, String groupId, String playerId) {
        this.view = view;
        this.api = api;
        this.matchId = matchId;
        this.groupId = groupId;
        this.playerId = playerId;
        view.setPresenter(this);
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // The request starts only when subscribe is called. Its subscription joins mSubscriptions
        // with the others.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(api.getUserDetail(playerId, matchId, groupId),
                new FZMatchPlayerDetailPresenter$1(this), new FZMatchPlayerDetailPresenter$2(this)));
    }


}
