package com.fz.childmodule.login.tieup_thirdlogin;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for linking a third-party login to an existing account.
 */
public interface TieUpThirdLoginContract {
    interface View extends IBaseView<Presenter> {
        void onBindSuccess();
        void showLoading();
    }

    interface Presenter extends IBasePresenter {
        void handleErrorCode(int errCode);
        void bindAccount(String account, String password);
        /**
         * Binding works either with account and password or with an auth code plus a verification
         * code.
         */
        void bindAccountWithCode(String authcode, String Code, String memberId);
    }
}
