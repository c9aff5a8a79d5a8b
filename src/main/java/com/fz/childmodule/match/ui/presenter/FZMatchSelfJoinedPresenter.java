/*
 * Loads the contests the current user has joined, one page at a time, and runs a title search over
 * contests, both through MatchNetApi. loadData requests the page set by the inherited pageOffset
 * and pageSize and passes the returned list to the inherited handleData. A failed response or a
 * thrown error during loading shows the view's error state. searchMatches hands the whole query
 * result straight to view.showQueryResult. Each request's subscription is added to the inherited
 * mSubscriptions.
 */
package com.fz.childmodule.match.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestMyJoined;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchSelfJoinedContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Function: 我参加的大赛presenter
 */

public class FZMatchSelfJoinedPresenter extends FZListDataPresenter<FZMatchSelfJoinedContract.View, MatchNetApi , FZContestMyJoined> implements FZMatchSelfJoinedContract.Presenter {
    /**
     * Static hook checked by every PatchProxy.proxy guard below; when a patch supports the guarded
     * method, isSupported is true and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZMatchSelfJoinedPresenter(FZMatchSelfJoinedContract.View view, MatchNetApi model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // pageOffset and pageSize are read when the request is built, so whatever values the base
        // class holds at call time choose the page that is fetched.
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9104, new Class[]{}, Void.TYPE).isSupported) return;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMySelfJoinedMatchList(pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestMyJoined>>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList<FZContestMyJoined>> responseBoy) {
                        if(PatchProxy.proxy(new Object[]{responseBoy}, this, changeQuickRedirect, false, 9107, new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;
                        // The base handler runs first, then responseBoy.data goes to handleData as
                        // it arrives.
                        super.onSuccess(responseBoy);

                        handleData(responseBoy.data);
                    }

                    @Override
                    public void onFail(@Nullable String msg) {
                        if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9108, new Class[]{String.class}, Void.TYPE).isSupported) return;
                        super.onFail(msg);

                        // Failed responses end in showError, as thrown errors do in the Consumer
                        // below, so the view gets the same call for both.
                        view.showError();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This path receives stream errors, skips the base onFail, and only shows
                        // the error state.
                        if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9109, new Class[]{Throwable.class}, Void.TYPE).isSupported) return;
                        view.showError();
                    }
                }));
    }

    @Override
    public void searchMatches(String title) {
        if(PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 9105, new Class[]{String.class}, Void.TYPE).isSupported) return;
        // Only a subscriber is passed here, with no error Consumer as loadData uses.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryMatches(title), new FZNetBaseSubscriber<FZResponse<FZContestQueryResult>>() {
            @Override
            public void onFail(@Nullable String msg) {
                if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9112, new Class[]{String.class}, Void.TYPE).isSupported) return;
                // A failed search calls no view method, so the view keeps what it already showed.
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<FZContestQueryResult> responseBody) {
                if(PatchProxy.proxy(new Object[]{responseBody}, this, changeQuickRedirect, false, 9111, new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;
                super.onSuccess(responseBody);
                // The result goes straight to the view and is not passed through handleData.
                view.showQueryResult(responseBody.data);
            }
        }));
    }
}
