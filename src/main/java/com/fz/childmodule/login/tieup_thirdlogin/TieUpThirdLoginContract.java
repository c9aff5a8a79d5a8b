package com.fz.childmodule.login.tieup_thirdlogin;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for linking a third-party login to an existing account.
 */
public interface TieUpThirdLoginContract {
    interface View extends IBaseView<Presenter> {
        void onBindSuccess();

        void onUnbindSuccess();
    }

    interface Presenter extends IBasePresenter {
        void unbindAccount(String str, String str2);

        void unbindPlatform(int i);

        void bindAccount(String str, String str2, String str3);
    }
}
