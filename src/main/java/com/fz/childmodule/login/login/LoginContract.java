package com.fz.childmodule.login.login;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the password login screen.
 */
public interface LoginContract {
    interface Presenter extends IBasePresenter {
        /**
         * The same call carries an optional third-party id alongside the phone and password.
         */
        void login(String phone, String password, String thirdPartyId);
        /**
         * Lets the view check whether the policy has been accepted before logging in.
         */
        boolean isPolicyAccepted();
    }

    interface View extends IBaseView<Presenter> {
        Context getContext();
        void onLoginSuccess(User user);
    }
}
