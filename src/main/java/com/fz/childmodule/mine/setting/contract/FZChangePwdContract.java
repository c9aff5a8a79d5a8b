/*
 * Contract for an MVP password change: the presenter takes old and new passwords, and the view
 * offers showChangeSuccess.
 */
package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZChangePwdContract {
    interface Presenter extends IBasePresenter {
        void changePassword(String oldPassword, String newPassword);
    }

    interface View extends FZIBaseView<Presenter> {
        void showChangeSuccess();
    }
}
