package com.fz.childmodule.login.obligate_phone;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the screen where a phone number must be bound before continuing.
 */
public interface ObligatePhoneContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The code was sent; the view starts its resend countdown.
         */
        void startCountDown();

        /**
         * The phone was verified; the view offers to bind it, showing the server's message.
         */
        void showTieUpBindDialog(String face);

        /** The phone is bound and the user reloaded; message is the server's text. */
        void onVerifySuccess(String message);
    }

    interface Presenter extends IBasePresenter {
        boolean isObligate();

        void requestCode(String mobile, int smsType, String thirdPartyId);

        void checkCode(String mobile, String code);

        void verifyPhone(String mobile, String code);
    }
}
