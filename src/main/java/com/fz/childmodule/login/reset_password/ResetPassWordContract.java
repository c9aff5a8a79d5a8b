package com.fz.childmodule.login.reset_password;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for resetting the password through a verification code.
 */
public interface ResetPassWordContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The code was sent; the view starts its resend countdown and shows the message.
         */
        void startCountdown(String error);

        void onResetSuccess(String error);
    }

    interface Presenter extends IBasePresenter {
        void resetPassword(String phoneNumber, String code, String password);

        /**
         * Requests the verification code (oldPwdFlag 1 asks for a voice call).
         */
        void changePassword(String phoneNumber, int oldPwdFlag, String password);
    }
}
