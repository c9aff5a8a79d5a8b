/*
 * Fetches the certificate for one contest group and hands it to the view. The constructor creates
 * its own MatchNetApi and registers with the view. subscribe then starts the single request. On
 * success the result reaches showCertificate; on failure the message reaches showMessage. The
 * request's subscription is kept in mSubscriptions with the base class's others.
 */
package com.fz.childmodule.match.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestCertificate;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZContestCertificateContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCertificatePresenter extends FZBasePresenter implements FZContestCertificateContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String contestId;
    public String groupId;
    public FZContestCertificateContract.View<FZContestCertificate> view;
    public MatchNetApi netApi;

    /**
     * contestId and groupId are fixed here, and request and the getters use them unchanged.
     */
    public FZContestCertificatePresenter(FZContestCertificateContract.View<FZContestCertificate> view, String contestId, String groupId) {
        this.view = view;
        this.netApi = new MatchNetApi();
        this.view.setPresenter(this);
        this.contestId = contestId;
        this.groupId = groupId;
    }

    @Override
    public String getContestId() {
        return this.contestId;
    }

    @Override
    public String getGroupId() {
        return this.groupId;
    }

    /**
     * The request starts only after the base subscribe has run, and each subscribe call fetches
     * again.
     */
    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9053, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            request();
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9054, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
        }
    }

    /**
     * Both ids go to getContestCertificate and nothing is cached, so a repeat call sends another
     * request.
     */
    private void request() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9055, new Class[0], Void.TYPE).isSupported) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.netApi.getContestCertificate(this.contestId, this.groupId), new FZNetBaseSubscriber<FZResponse<FZContestCertificate>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(@Nullable String message) {
                    // message may be null; after the base handling it is passed to showMessage
                    // unchanged.
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9057, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(message);
                        FZContestCertificatePresenter.this.view.showMessage(message);
                    }
                }

                @Override
                public void onSuccess(FZResponse<FZContestCertificate> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9056, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        // The base success handling runs first, then response.data goes to the
                        // view as it arrived.
                        super.onSuccess(response);
                        FZContestCertificatePresenter.this.view.showCertificate(response.data);
                    }
                }
            }));
        }
    }
}
