/*
 * Presenter for the password screen. setPassword subscribes to MineModel.setLoginPassword, then
 * reports back to the view: onPasswordSetSuccess on success, hideWaitDialog on failure. The
 * constructor registers itself with the view, so creating it is enough to connect the two. Each
 * request's subscription is added to mSubscriptions, inherited from FZBasePresenter.
 */
package com.fz.childmodule.mine.login_pwd;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetLoginPwdPresenter extends FZBasePresenter implements FZSetLoginPwdContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineModel mineModel;
    public FZSetLoginPwdContract.View view;

    public FZSetLoginPwdPresenter(FZSetLoginPwdContract.View view, MineModel mineModel) {
        this.view = view;
        this.mineModel = mineModel;
        // Both fields are assigned before the presenter hands itself to the view, so the view
        // never sees a half-built presenter.
        view.setPresenter(this);
    }

    @Override
    public void setPassword(String uid, String auth_token, String password) {
        if (PatchProxy.proxy(new Object[]{uid, auth_token, password}, this, changeQuickRedirect, false, 18555, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is added to mSubscriptions alongside the presenter's other subscriptions
        // rather than held in a local variable.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mineModel.setLoginPassword(uid, auth_token, password),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18557, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // super.onSuccess runs first; the view then dismisses its dialog and logs
                        // the user out.
                        super.onSuccess(response);
                        view.onPasswordSetSuccess();
                    }

                    @Override
                    public void onFail(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18558, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // super.onFail runs first; the view then only closes its dialog, so the
                        // screen stays open for another attempt.
                        super.onFail(message);
                        view.hideWaitDialog();
                    }
                }));
    }
}
