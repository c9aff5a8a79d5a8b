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
         * True when the screen goes back after logging in instead of opening the main screen.
         */
        boolean isNeedBack();

        void login(String mobile, String password, String deviceToken);
    }

    interface View extends IBaseView<Presenter> {
        Context getContext();

        void onLoginSuccess(User user);

        void showProgress();

        void hideProgress();
    }
}
