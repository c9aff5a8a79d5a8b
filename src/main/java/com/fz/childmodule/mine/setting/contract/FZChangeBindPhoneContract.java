package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZChangeBindPhoneContract {
    interface Presenter extends IBasePresenter {
        void verifyPhoneCode(String phone, String code);

        void bindNewPhone(String oldPhone, int code, String inputCode, String inputPhone);
    }

    interface View extends FZIBaseView<Presenter> {
        void showPhone(String phone);

        void showCountdown(int time);

        void showError(String errMsg);

        void onBindSuccess();
    }
}
