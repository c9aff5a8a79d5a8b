package com.fz.childmodule.login.bind_phone;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * MVP contract for binding a phone number: the view only displays results, the presenter sends the
 * code and performs the bind.
 */
public interface BindPhoneContract {
    interface View extends IBaseView<Presenter> {
        void showMessage(String message);
        void showUser(User user);
        void onBindSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The isResetPassword flag travels with the phone number, so one code request serves both
         * binding and password reset.
         */
        void sendBindCode(String phone, boolean isResetPassword, String memberId);
        void bindPhone(String phone, String vcode, String type, String memberId);
    }
}
