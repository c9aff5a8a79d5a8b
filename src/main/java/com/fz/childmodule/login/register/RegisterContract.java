package com.fz.childmodule.login.register;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for registration using a verification code and a password.
 */
public interface RegisterContract {
    interface View extends IBaseView<Presenter> {
        void showMessage(String message);
        void showUser(User user);
        void onRegisterSuccess();
    }

    interface Presenter extends IBasePresenter {
        void verifyCode(String phone, int codeLength, String message);
        /**
         * The phone number is passed as userId here.
         */
        void register(Context context,String userId, String vcode, String password, String memberId);
    }
}
