package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZChangeBindPhoneContract {
    interface Presenter extends IBasePresenter {
        /** Sends a code to the phone: voice 1 by a call, 0 by text; type is the code's purpose. */
        void getVerifyCode(String phone, int voice, String type, String uid);

        /** Binds the new phone, checked with the code that was sent to it. */
        void changeBindPhone(String phone, String code);

        void verifyCode(String phone, String code);

        void bindNewPhone(String oldPhone, int code, String inputCode, String inputPhone);
    }

    interface View extends FZIBaseView<Presenter> {
        /** The code went out; voiceStatus 0 for a text message, otherwise a call. */
        void onCodeSent(int voiceStatus);

        void onBindPhoneSuccess();

        void onPhoneInfo(String phone);

        void onPhoneError(String msg);

        void onVerifySuccess();

        void onVerifyFail(String msg);

        void onBindSuccess(int countryCode);

        void onBindFail(String msg);
    }
}
