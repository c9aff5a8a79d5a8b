package com.fz.childmodule.login.obligate_phone;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the screen where a phone number must be bound before continuing.
 */
public interface ObligatePhoneContract {
    interface View extends IBaseView<Presenter> {
        void showMessage(String message);
        void onBindSuccess();
    }

    interface Presenter extends IBasePresenter {
        void verifyPhone(String phone, int codeLength, String message);
        /**
         * Lets the view avoid starting a second code request while one is in flight.
         */
        boolean isSending();
        void sendCode(String phone, String memberId);
        void bindPhone(String phone, String vcode);
    }
}
