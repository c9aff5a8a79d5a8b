package com.fz.childmodule.login.code_login;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the phone and verification-code login screen.
 */
public interface CodeLoginContract {
    interface Presenter extends IBasePresenter {
        /**
         * Takes the expected code length so the presenter, not the view, decides when an entered
         * code is complete.
         */
        void verifyCode(String phone, int codeLength, String message);
        boolean isCountingDown();
        /**
         * 登录
         * @param phone             手机号
         * @param vcode             验证码
         * @param vistorId          游客ID
         * */
        void login(Context context,String phone, String vcode, String userType, String appVersion, String platform, String vistorId);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The remaining time is passed as an int of milliseconds, so values above
         * Integer.MAX_VALUE cannot be shown.
         */
        void showCountdown(int millisUntilFinished);
        /**
         * A new user and a returning user get separate callbacks, so the view can route them to
         * different screens.
         */
        void onNewUserLogin(User user);
        void onLoginSuccess(User user);
    }
}
