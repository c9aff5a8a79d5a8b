/*
 * Drives the verification-code entry screen: it sends a code to the stored mobile number, then
 * submits the typed code either as a code login or as a mobile binding for a third-party account,
 * and reports each result to the view. Both submit paths share the isSubmitting flag, which blocks
 * repeat submissions while a request is pending, and only a failure clears it. Each request
 * subscription is added to mSubscriptions from the base presenter. The mobile number and page
 * source are fixed at construction and reused by every request.
 */
package com.fz.childmodule.login.code_login;

import android.content.Context;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.utils.LoginPreHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.HashMap;

public class CodeEnterPresenter extends FZBasePresenter implements CodeEnterContract.Presenter {
    public CodeEnterContract.View view;
    public ModuleLoginApi loginApi;
    public String mobile;
    public boolean isCodeLoginMode;
    /**
     * Guards login and bindMobile: it is set before a request starts and cleared only in onFail,
     * so after a success any further submit call on this presenter returns at once.
     */
    public boolean isSubmitting;
    public String pageFrom;

    public CodeEnterPresenter(CodeEnterContract.View view, String mobile, boolean isCodeLoginMode, String pageFrom) {
        this.view = view;
        // Registers this presenter with the view before the other fields are assigned.
        this.view.setPresenter(this);
        this.loginApi = new ModuleLoginApi();
        this.mobile = mobile;
        this.isCodeLoginMode = isCodeLoginMode;
        this.pageFrom = pageFrom;
    }

    @Override
    public boolean isCodeLoginMode() {
        return isCodeLoginMode;
    }

    /**
     * 填写验证码之后的登录或者注册
     *
     * @param code
     * @param context
     */
    @Override
    public void login(String code, Context context) {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // On success the user is saved first, then the login details are written to
        // LoginPreHelper, and only after that is the view told, so the view sees a stored user.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(loginApi.codeLogin(mobile, code, context), new FZNetBaseSubscriber<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> result) {
                super.onSuccess(result);
                ModuleLoginManager.getInstance().saveUser(result.data);
                // Persists login type 6 together with the mobile number used for this request.
                LoginPreHelper.getInstance(view.getContext()).setLoginType(6);
                LoginPreHelper.getInstance(view.getContext()).setLoginMobile(mobile);
                //回调view 登录成功
                view.loginSuccess(result.data);
                // Tracking errors are caught and dropped, so an analytics failure cannot interrupt
                // a login that already completed. The same event name is sent with is_success true
                // here and false in onFail.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "提交");
                    properties.put("page_from", pageFrom);
                    properties.put("is_success", true);
                    LoginProviderManager.getInstance().mTrackProvider.track("login_input_code_click", properties);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // Clearing the guard here lets the user submit another code.
                isSubmitting = false;
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "提交");
                    properties.put("page_from", pageFrom);
                    properties.put("is_success", false);
                    LoginProviderManager.getInstance().mTrackProvider.track("login_input_code_click", properties);
                } catch (Exception e) {
                }
            }
        }));
    }

    /**
     * 第三方注册登录 绑定手机号
     *
     * @param code
     * @param context
     */
    @Override
    public void bindMobile(String code, Context context) {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(loginApi.bindThirdMobile(mobile, code, context), new FZNetBaseSubscriber<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> result) {
                super.onSuccess(result);
                // Unlike login, a bind success only hands the returned user to the view; nothing
                // is saved or tracked here.
                view.bindSuccess(result.data);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                isSubmitting = false;
                // The server's error message is shown as a short toast after the guard is cleared.
                FZToast.showShortToast(view.getContext(), errMsg);
            }
        }));
    }

    @Override
    public void sendCode(final int type, String image_code) {
        // sendCode does not check isSubmitting, so each call sends a request. The countdown starts
        // only on success, and failures fall to the base subscriber's onFail.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(loginApi.sendMobileCode(mobile, type, image_code, ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse result) {
                super.onSuccess(result);
                view.startCountdown();
            }
        }));
    }
}
