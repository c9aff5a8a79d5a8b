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
        void showCodeSent(String msg);

        /**
         * The phone number already belongs to another account.
         */
        void showPhoneBoundDialog();

        void onBindSuccess(User user);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Sends the bind code (isVoice asks for a voice call).
         */
        void requestCode(String mobile, boolean isVoice, String from);

        void bindPhone(String mobile, String pwd, String nickname, String code);
    }
}
