package com.fz.childmodule.mine.setting.contract;

import android.content.Context;

import com.fz.childmodule.mine.setting.bean.Version;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZSettingContract {
    interface Presenter extends IBasePresenter {
        void checkUpdate();

        void setPushMode(int mode);

        boolean isAutoUpdate();

        void saveProfile(String nickName, String parentName, String avatar);

        void logout();

        void clearCache();
    }

    interface View extends FZIBaseView<Presenter> {
        void showVersion(Version version);

        void showMessage(String msg);

        void onSaveResult(boolean isSuccess, String msg);

        void onLogout();

        void showCacheCleared();

        Context getContext();
    }
}
