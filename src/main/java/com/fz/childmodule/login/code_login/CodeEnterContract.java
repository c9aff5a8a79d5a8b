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
        void submitCode(String code,Context context);
        void requestCode(String phone,Context context);
        /**
         * Lets the view's error codes be routed back to the presenter, which decides the message
         * shown through showError.
         */
        void handleErrorCode(int id, String message);
        /**
         * Lets callers check whether a resend is still blocked by a running countdown before
         * calling requestCode.
         */
        boolean isCountingDown();
    }

    interface View extends IBaseView<Presenter> {
        void onNewUserLogin(User user);
        void onLoginSuccess(User user);
        Context getContext();
        void showError(int codeId, String message);
    }
}
