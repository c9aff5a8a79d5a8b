/*
 * Handles the user reload started by ObligatePhonePresenter.loadUserInfo. On success it stores the
 * fetched user through ModuleLoginManager, then tells the presenter's view that verification
 * succeeded, passing along the message from the earlier bind call.
 */
package com.fz.childmodule.login.obligate_phone;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObligatePhonePresenter$4 extends FZNetBaseSubscriber<FZResponse<User>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObligatePhonePresenter presenter;
    /**
     * Server message from the removeMobile or removeThirdBundling response, held here until the
     * reload finishes.
     */
    public final String message;

    public ObligatePhonePresenter$4(ObligatePhonePresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onSuccess(FZResponse<User> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7976, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            // The user is saved before the view is notified, so the stored user is already
            // refreshed when onVerifySuccess runs.
            ModuleLoginManager.getInstance().saveUser(response.data);
            this.presenter.view.onVerifySuccess(this.message);
        }
    }
}
