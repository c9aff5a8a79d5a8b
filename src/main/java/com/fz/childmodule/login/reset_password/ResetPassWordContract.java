package com.fz.childmodule.login.reset_password;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for resetting the password through a verification code.
 */
public interface ResetPassWordContract {
    interface View extends IBaseView<Presenter> {
        void showMessage(String message);
        /**
         * Receives a code string rather than a finished message, so the view picks the wording.
         */
        void showError(String code);
    }

    interface Presenter extends IBasePresenter {
        void verifyCode(String phone, int codeLength, String message);
        void resetPassword(String phone, String vcode, String password);
    }
}
