/*
 * Drives the password login for LoginContract.View. The constructor registers itself with the view
 * and creates the API client. login runs only while no request is in flight, shows progress, and
 * subscribes to api.login with the MD5 of the password. The resulting disposable is stored in the
 * inherited mSubscriptions. On success it saves the user and mobile, then calls
 * view.onLoginSuccess. On failure it hides progress, shows a centered toast and clears the
 * in-flight flag. Both outcomes send a tracking event.
 */
package com.fz.childmodule.login.login;

import android.view.Gravity;
import android.widget.Toast;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.utils.LoginPreHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.FZNetManager;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LoginPresenter extends FZBasePresenter implements LoginContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginContract.View view;

    public ModuleLoginApi api;
    /**
     * Set to true when a request starts. It is reset to false in onFail, while onSuccess leaves it
     * set.
     */
    public boolean requesting;

    /**
     * Read by the fragment through isNeedBack to decide whether a successful login opens the main
     * screen.
     */
    public boolean needBack;

    public LoginPresenter(LoginContract.View view, boolean needBack) {
        this.view = view;
        // Registering in the constructor means the view holds its presenter before any click can
        // reach login.
        this.view.setPresenter(this);
        api = new ModuleLoginApi();
        this.needBack = needBack;
    }

    @Override
    public boolean isNeedBack() {
        return needBack;
    }

    @Override
    public void login(String mobile, String password, String devicetoken) {
        if (PatchProxy.proxy(new Object[]{mobile, password, devicetoken}, this, changeQuickRedirect, false, 7929, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Repeated taps while a request is pending return here without a second network call.
        if (requesting) {
            return;
        }
        requesting = true;
        view.showProgress();
        Disposable disposable = FZNetBaseSubscription.subscribe(api.login(mobile,
                FZUtils.md5(password), devicetoken), new FZNetBaseSubscriber<FZResponse<User>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<User> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7930, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.hideProgress();
                // Forced to 1 before saving, since this login was made with a password.
                response.data.is_pwd_seted = 1;
                ModuleLoginManager.getInstance().saveUser(response.data);
                // The user and mobile are stored before onLoginSuccess, so the fragment's
                // follow-up screens see the saved user.
                LoginPreHelper.getInstance(view.getContext()).setLoginMobile(mobile);
                view.onLoginSuccess(response.data);

                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "登录");
                    params.put("is_success", true);
                    // The label is chosen by length: "12345" (5 characters) gets the first label,
                    // and any mobile of 11 or more characters gets the second.
                    params.put("login_type", mobile.length() < 11 ? "示例号" : "手机号");
                    LoginProviderManager.getInstance().mTrackProvider.track("password_login_click", params);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7931, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                view.hideProgress();
                // Uses the FZNetManager context rather than the view, and centers the toast on
                // screen.
                Toast toast = Toast.makeText(FZNetManager.getInstance().context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                requesting = false;
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "登录");
                    params.put("is_success", false);
                    params.put("login_type", mobile.length() < 11 ? "示例号" : "手机号");
                    LoginProviderManager.getInstance().mTrackProvider.track("password_login_click", params);
                } catch (Exception ignored) {
                }

            }
        });
        // Kept in the inherited mSubscriptions collection alongside the presenter's other
        // subscriptions.
        mSubscriptions.add(disposable);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
    }
}
