/*
 * Runs the two password requests behind the reset screen and reports their outcome back to the
 * view. The constructor wires itself into the view and creates its own ModuleLoginApi.
 * resetPassword calls findPwd and, on success, hands the returned mobile to the view.
 * changePassword calls sendMobileCode and, on success, starts the view's countdown with the
 * response message. Each request's subscription goes into the mSubscriptions set inherited from
 * FZBasePresenter, and both outcomes of a reset also send a tracking event.
 */
package com.fz.childmodule.login.reset_password;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.reset_password.bean.ResetPwdResult;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * description：重置密码逻辑
 */
public class ResetPassWordPresenter extends FZBasePresenter implements ResetPassWordContract.Presenter {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ModuleLoginApi loginApi;
    public ResetPassWordContract.View view;

    /**
     * The view must be non-null because setPresenter is called on it at once, so the view holds
     * this presenter from construction on.
     */
    public ResetPassWordPresenter(ResetPassWordContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        loginApi = new ModuleLoginApi();
    }

    // 重置密码
    @Override
    public void resetPassword(String phoneNumber, String code, String password) {
        if (PatchProxy.proxy(new Object[]{phoneNumber, code, password}, this, changeQuickRedirect, false, 8024, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<ResetPwdResult>> observable = loginApi.findPwd(phoneNumber, code, password);
        // The subscription is added to the mSubscriptions set inherited from FZBasePresenter, so
        // the presenter keeps a handle on it after this call returns.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<ResetPwdResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<ResetPwdResult> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8026, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base handler runs first. The view is then given response.data.mobile, so a
                // successful response must carry data.
                super.onSuccess(response);
                view.onResetSuccess(response.data.mobile);

                // Tracking sits in its own try/catch, so any exception from LoginProviderManager
                // or its track provider is swallowed after the view has already been notified.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "");
                    properties.put("is_success", true);
                    LoginProviderManager.getInstance().mTrackProvider.track("login_reset_password_click", properties);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8027, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure this method makes no call to the view. Only the base handler and the
                // tracking event with is_success false run.
                super.onFail(msg);

                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "");
                    properties.put("is_success", false);
                    LoginProviderManager.getInstance().mTrackProvider.track("login_reset_password_click", properties);
                } catch (Exception e) {
                }

            }
        }));
    }

    // 更改密码
    @Override
    public void changePassword(String phoneNumber, int oldPwdFlag, String password) {
        if (PatchProxy.proxy(new Object[]{phoneNumber, new Integer(oldPwdFlag), password}, this, changeQuickRedirect, false, 8025, new Class[]{String.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String oldPassword = ModuleLoginManager.getInstance().getUser().uid + "";
        // On success the view starts its countdown with response.msg. No onFail override is given
        // here, so failures reach only the base subscriber.
        Observable<FZResponse> observable = loginApi.sendMobileCode(phoneNumber, oldPwdFlag, password, oldPassword);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8028, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.startCountdown(response.msg);
            }
        }));
    }
}
