package com.fz.childmodule.mine.setting.contract;

import android.content.Context;

import com.fz.childmodule.mine.setting.bean.Version;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZSettingContract {
    interface Presenter extends IBasePresenter {
        void logOut();

        /**
         * Reloads the user and reports whether third-party accounts are bound.
         */
        void checkBindState();

        /**
         * Binds a third-party account (type "1" QQ, "2" Weibo, "3" WeChat) to the user.
         */
        void bindThirdParty(String openId, String type, String authUrl);

        /**
         * True for test builds and for developer accounts; they see the test entries.
         */
        boolean isDeveloper();

        void unbind(int key);

        /** Removes the phone from the account (the account keeps another sign-in way). */
        void unbindPhone();
    }

    interface View extends FZIBaseView<Presenter> {
        void onLogoutSuccess();

        void onBindResult(boolean isSuccess, String msg);

        void onBindFailed();

        Context getContext();
    }
}
