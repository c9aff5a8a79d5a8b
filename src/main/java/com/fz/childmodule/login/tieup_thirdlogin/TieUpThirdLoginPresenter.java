/*
 * Sends the account-linking requests for the fragment: removing the mobile, removing a third-party
 * binding and binding a new one. Each request's subscription goes into mSubscriptions, and each
 * success handler reloads the user through fetchUserInfo, saying whether the change was a bind.
 * The reload's subscriber, TieUpThirdLoginPresenter$4, saves the new user and only then calls the
 * view. The handlers shown override only onSuccess, so a failed request gets FZNetBaseSubscriber's
 * own handling and triggers no reload or view callback.
 */
package com.fz.childmodule.login.tieup_thirdlogin;

import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TieUpThirdLoginPresenter extends FZBasePresenter implements TieUpThirdLoginContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and used for all four requests: removeMobile,
     * removeThirdBundling, bindAccount and loadUser.
     */
    public ModuleLoginApi api;
    public TieUpThirdLoginContract.View view;

    public TieUpThirdLoginPresenter(TieUpThirdLoginContract.View view) {
        this.view = view;
        // Hands this presenter to the view so the view can call back into it.
        view.setPresenter(this);
        this.api = new ModuleLoginApi();
    }

    @Override
    public void unbindAccount(String mobile, String code)
    {
        if (!PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 8144, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.removeMobile(mobile, code), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8149, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        // A successful removal is followed by a user reload with isBind false,
                        // which ends in onUnbindSuccess.
                        super.onSuccess(response);
                        TieUpThirdLoginPresenter.fetchUserInfo(TieUpThirdLoginPresenter.this, false);
                    }
                }
            }));

        }
    }

    @Override
    public void unbindPlatform(int thirdType)
    {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(thirdType)}, this, changeQuickRedirect, false, 8143, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The platform code is sent as a decimal string, e.g. 3 becomes "3", followed by two
            // empty strings.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.removeThirdBundling("" + thirdType, "", ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8148, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        TieUpThirdLoginPresenter.fetchUserInfo(TieUpThirdLoginPresenter.this, false);
                    }
                }
            }));
        }
    }

    @Override
    public void bindAccount(String token, String type, String authUrl)
    {
        if (!PatchProxy.proxy(new Object[]{token, type, authUrl}, this, changeQuickRedirect, false, 8145, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.bindAccount(token, type, authUrl), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8150, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        // Passing true routes the reload's result to onBindSuccess instead of
                        // onUnbindSuccess.
                        TieUpThirdLoginPresenter.fetchUserInfo(TieUpThirdLoginPresenter.this, true);
                    }
                }
            }));

        }
    }

    /**
     * Static entry used by the anonymous subscribers above; it only forwards to the private
     * instance method of the given presenter.
     */
    public static void fetchUserInfo(TieUpThirdLoginPresenter tieUpThirdLoginPresenter, boolean isBind) {
        if (!PatchProxy.proxy(new Object[]{tieUpThirdLoginPresenter, new Byte(isBind ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8147, new Class[]{TieUpThirdLoginPresenter.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            tieUpThirdLoginPresenter.fetchUserInfo(isBind);
        }
    }

    private void fetchUserInfo(boolean isBind) {
        // Each call adds a new subscription, so two quick changes trigger two reloads and two view
        // callbacks.
        if (!PatchProxy.proxy(new Object[]{new Byte(isBind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8146, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // isBind is passed through as TieUpThirdLoginPresenter$4.isBind.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.loadUser(), new TieUpThirdLoginPresenter$4(this, isBind)));

        }
    }
}
