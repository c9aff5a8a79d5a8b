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
         * The "isNeedBack" flag the screen was opened with: after logging in it goes back instead
         * of opening the main screen.
         */
        boolean isLoginPage();

        /**
         * Sends a verification code (type 1 asks for a voice call) to the phone.
         */
        void verifyCode(String phone, int type, String sid);

        void loginThirdParty(Context context, String openId, String plat, String nickName, String authUrl, String avatar, String unionId);
    }

    interface View extends IBaseView<Presenter> {
        void hideLoading();

        /**
         * The code was sent; the view opens the code entry screen.
         */
        void goToVerifyCode(int ret);

        /**
         * A new third-party user; the view asks to bind a phone.
         */
        void goToThirdUserBind(User user);

        void onLoginSuccess(User user);
    }
}
