/*
 * Loads the contest list for the view: the user's own contests when type is 1, the general list
 * otherwise. loadData builds the request from the inherited pageOffset and pageSize and subscribes
 * it with an error handler. A successful response goes to the inherited onResponse, and any
 * failure goes to the inherited onError. The subscription is added only when mSubscriptions
 * exists.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZContest;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZContestListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class FZContestListPresenter extends FZListDataPresenter<FZContestListContract.IView, MatchNetApi, FZContest> implements FZContestListContract.IPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;

    /**
     * Both queries in loadData come from the model given here, and type stays fixed for the
     * presenter's life.
     */
    public FZContestListPresenter(FZContestListContract.IView view, MatchNetApi matchNetApi, int type) {
        super(view, matchNetApi);
        this.type = type;
    }

    @Override
    public void onPause() {
        // Nothing happens on pause, whether or not the patch check handles the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9064, new Class[0], Void.TYPE).isSupported) {

        }
    }

    @Override
    public int getType() {
        return this.type;
    }

    /**
     * Always false, whatever pageOffset is and however many items the last response held.
     */
    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public void loadData() {
        Observable observable;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Type 1 selects getMyContests; any other value, such as 0 or 2, selects getContests.
        if (this.type == 1) {
            observable = this.model.getMyContests(this.pageOffset, this.pageSize);
        } else {
            observable = this.model.getContests(this.pageOffset, this.pageSize);
        }
        CompositeDisposable compositeDisposable = this.mSubscriptions;
        // If mSubscriptions is null, nothing subscribes to the observable built above.
        if (compositeDisposable != null) {
            // The error consumer sends thrown errors to onError too, so a failed request and an
            // exception both end in the same fail state.
            compositeDisposable.add(FZNetBaseSubscription.subscribeWithErrorHandler(observable, new FZNetBaseSubscriber<FZResponse<List<FZContest>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9070, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // The failure message goes straight to onError.
                        FZContestListPresenter.this.onError(message);
                    }
                }

                @Override
                public void onSuccess(FZResponse<List<FZContest>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9069, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        // The whole response, not just its data, goes to onResponse.
                        FZContestListPresenter.this.onResponse(response);
                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object obj) throws Exception {
                    if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9072, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        // The consumer is untyped, so the object is cast to Throwable before use.
                        Throwable throwable = (Throwable) obj;
                        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9071, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            // getMessage() can be null, so onError may receive null.
                            FZContestListPresenter.this.onError(throwable.getMessage());
                        }
                    }
                }
            }));
        }
    }
}
