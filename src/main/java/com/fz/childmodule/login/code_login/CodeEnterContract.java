package com.fz.childmodule.login.code_login;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the screen where the user enters the received verification code.
 */
public interface CodeEnterContract {
    interface Presenter extends IBasePresenter {
        /**
         * True when the code logs the user in; false when it binds the phone to the account.
         */
        boolean isCodeLoginMode();

        void login(String code, Context context);

        void bindMobile(String code, Context context);

        /**
         * Sends the code again (type 1 asks for a voice call).
         */
        void sendCode(int type, String imageCode);
    }

    interface View extends IBaseView<Presenter> {
        void loginSuccess(User user);

        void bindSuccess(User user);

        void onRequestFailed(int errorCode, String error);

        /**
         * A code was sent; the resend button counts down.
         */
        void startCountdown();

        Context getContext();
    }
}
