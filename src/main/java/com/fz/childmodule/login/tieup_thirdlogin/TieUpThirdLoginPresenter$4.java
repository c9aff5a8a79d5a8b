/*
 * Handles the reloaded user that follows a bind or unbind: it stores response.data with
 * ModuleLoginManager and then tells the presenter's view which operation finished, as chosen by
 * isBind.
 */
package com.fz.childmodule.login.tieup_thirdlogin;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TieUpThirdLoginPresenter$4 extends FZNetBaseSubscriber<FZResponse<User>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TieUpThirdLoginPresenter presenter;
    /**
     * True for the reload after bindAccount, false after either unbind.
     */
    public final boolean isBind;

    public TieUpThirdLoginPresenter$4(TieUpThirdLoginPresenter presenter, boolean isBind) {
        this.presenter = presenter;
        this.isBind = isBind;
    }

    @Override
    public void onSuccess(FZResponse<User> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8151, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            // Saving comes before the view callback because onBindSuccess and onUnbindSuccess
            // reread this user to set button visibility.
            ModuleLoginManager.getInstance().saveUser(response.data);
            if (this.isBind) {
                this.presenter.view.onBindSuccess();
            } else {
                this.presenter.view.onUnbindSuccess();
            }
        }
    }
}
