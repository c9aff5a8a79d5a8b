/*
 * Presenter for the phone-binding screen: it sends SMS codes, submits a code through one of two
 * server calls, and reloads the user once either call succeeds. Each request is subscribed through
 * FZNetBaseSubscription, and its Disposable is added to mSubscriptions, the container inherited
 * from FZBasePresenter. checkCode and verifyPhone both chain into loadUserInfo, whose subscriber
 * saves the user and reports success to the view. Both also show the bind dialog at once, without
 * waiting for that reload. Every method first asks PatchProxy whether a patch handles the call,
 * and returns early if it does.
 */
package com.fz.childmodule.login.obligate_phone;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

public class ObligatePhonePresenter extends FZBasePresenter implements ObligatePhoneContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor; ObligatePhonePresenter$4 reads it directly to report success.
     */
    public ObligatePhoneContract.View view;
    public boolean obligate;//是否是强制绑定，true表示强制绑定，false不是强制绑定。
    public ModuleLoginApi api;
    /**
     * Kept as an int and turned into text only when verifyPhone sends it.
     */
    public int areaCode;

    public ObligatePhonePresenter(ObligatePhoneContract.View view, boolean isObligate, int areaCode) {
        this.view = view;
        // Registers this presenter with the view before any other setup, so the view holds its
        // presenter before a request can start.
        view.setPresenter(this);
        this.api = new ModuleLoginApi();
        this.obligate = isObligate;
        this.areaCode = areaCode;
    }

    @Override
    public boolean isObligate() {
        return this.obligate;
    }

    @Override
    public void requestCode(String mobile,
                            int smsType,
                            String thirdPartyId) {
        if (PatchProxy.proxy(new Object[]{mobile, new Integer(smsType), thirdPartyId}, this, changeQuickRedirect, false, 7968,
                new Class[]{String.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The stored user's uid is appended to an empty string so it is sent as text, so a user
        // must already be held by ModuleLoginManager when a code is requested.
        Disposable subscription = FZNetBaseSubscription.subscribe(api
                .sendMobileCode(mobile, smsType, thirdPartyId,
                        ModuleLoginManager.getInstance().getUser().uid + ""), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7973,
                        new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // The view's countdown starts only after the server accepts the send request, not
                // when the button is pressed.
                ObligatePhonePresenter.this.view.startCountDown();
            }
        });
        mSubscriptions.add(subscription);
    }


    @Override
    public void checkCode(String mobile, String code) {
        if (PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 7969,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Disposable subscription = FZNetBaseSubscription.subscribe(api.removeMobile(mobile, code),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(final FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7974,
                                new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // loadUserInfo only subscribes, so the dialog below appears before the
                        // reload completes and before the later onVerifySuccess call.
                        loadUserInfo(response.msg);
                        ObligatePhonePresenter.this.view.showTieUpBindDialog(response.msg);
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void verifyPhone(String mobile, String code) {
        if (PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 7970,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike checkCode, this call also sends the area code given at construction as a decimal
        // string, e.g. an areaCode of 1 is sent as "1".
        Disposable subscription = FZNetBaseSubscription.subscribe(api
                        .removeThirdBundling(this.areaCode + "",
                                mobile, code),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7975,
                                new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        loadUserInfo(response.msg);
                        ObligatePhonePresenter.this.view.showTieUpBindDialog(response.msg);
                    }
                });
        mSubscriptions.add(subscription);
    }


    /**
     * Reloads the user from the server and hands message to the subscriber, which forwards it to
     * onVerifySuccess once the user is saved.
     */
    private void loadUserInfo(final String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7971, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Disposable subscription = FZNetBaseSubscription.subscribe(api.loadUser(),
                new ObligatePhonePresenter$4(this, message));
        mSubscriptions.add(subscription);
    }
}
