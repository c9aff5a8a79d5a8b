/*
 * Pairs the registration view and presenter: the presenter sends a verification code and then
 * registers with mobile, password, nickname and that code, while the view counts down resends,
 * shows errors or receives the new user.
 */
package com.fz.childmodule.login.register;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface RegisterContract {
    interface View extends IBaseView<Presenter> {
        void showError(String error);

        /**
         * The code was sent; the view starts its resend countdown.
         */
        void startCountdown();

        void onRegisterSuccess(User user);
    }

    interface Presenter extends IBasePresenter {
        void register(Context context, String mobile, String password, String nickName, String code);

        void sendVerifyCode(String phone, int type, String operateType);
    }
}
