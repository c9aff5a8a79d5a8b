/*
 * Carries out the bind-phone screen's requests. requestCode and bindPhone call ModuleLoginApi, add
 * the resulting subscription to the inherited mSubscriptions, and turn successful responses into
 * calls on the view. The constructor registers itself with the view through setPresenter. isTask,
 * set by the caller afterwards, is read each time a bind request is built.
 */
package com.fz.childmodule.login.bind_phone;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindPhonePresenter extends FZBasePresenter implements BindPhoneContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModuleLoginApi api;
    public boolean isTask;
    public BindPhoneContract.View view;

    public BindPhonePresenter(BindPhoneContract.View view) {
        this.view = view;
        this.api = new ModuleLoginApi();
        // After this call the view holds this presenter, so creating it is all the wiring the
        // activity needs.
        this.view.setPresenter(this);
    }

    @Override
    public void requestCode(String mobile, boolean isVoice, String from) {
        if (!PatchProxy.proxy(new Object[]{mobile, new Byte(isVoice ? (byte) 1 : 0), from}, this, changeQuickRedirect, false, 7777, new Class[]{String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            // isVoice is sent as 1 or 0, from is passed through, and the last argument is an empty
            // string.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.sendMobileCode(mobile, isVoice ? 1 : 0, from, ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7781, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        // A status of 2 opens the already-bound dialog; any other status delivered
                        // to onSuccess counts as a code sent.
                        if (response.status == 2) {
                            BindPhonePresenter.this.view.showPhoneBoundDialog();
                        } else {
                            BindPhonePresenter.this.view.showCodeSent(response.msg);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void bindPhone(String mobile, String pwd, String nikename, String code) {
        if (!PatchProxy.proxy(new Object[]{mobile, pwd, nikename, code}, this, changeQuickRedirect, false, 7778, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // The API takes its arguments in a different order from this method: nickname and
            // password come before mobile, then code and isTask.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.bindPhone(nikename, pwd, mobile, code, this.isTask), new FZNetBaseSubscriber<FZResponse<User>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSuccess(FZResponse<User> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7782, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        // The user is saved before the view is told, since onBindSuccess finishes
                        // the activity.
                        BindPhonePresenter.this.onLoginSuccess(response.data, mobile);
                        BindPhonePresenter.this.view.onBindSuccess(response.data);
                    }
                }
            }));
        }
    }

    /**
     * Saves the bound user through ModuleLoginManager unless a patch takes over.
     */
    private void onLoginSuccess(User user, String mobile) {
        if (!PatchProxy.proxy(new Object[]{user, mobile}, this, changeQuickRedirect, false, 7779, new Class[]{User.class, String.class}, Void.TYPE).isSupported) {
            ModuleLoginManager.getInstance().saveUser(user);
        }
    }
}
