/*
 * The presenter binds an account from a token, type and auth URL, or unbinds by mobile and code or
 * by platform type; its view reports bind or unbind success.
 */
package com.fz.childmodule.login.tieup_thirdlogin;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface TieUpThirdLoginContract {
    interface View extends IBaseView<Presenter> {
        void onBindSuccess();

        void onUnbindSuccess();
    }

    interface Presenter extends IBasePresenter {
        void unbindAccount(String mobile, String code);

        void unbindPlatform(int thirdType);

        void bindAccount(String token, String type, String authUrl);
    }
}
