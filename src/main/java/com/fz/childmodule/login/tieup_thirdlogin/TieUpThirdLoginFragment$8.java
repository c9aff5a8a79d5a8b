/*
 * Receives the outcome of a third-party login started by TieUpThirdLoginFragment.startLogin and,
 * on success, asks the fragment's presenter to bind that account, sending the platform type as a
 * decimal string along with the result's authUrl. Errors and cancellation are ignored.
 */
package com.fz.childmodule.login.tieup_thirdlogin;

import com.fz.lib.loginshare.login.LoginCallback;
import com.fz.lib.loginshare.login.LoginResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TieUpThirdLoginFragment$8 implements LoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TieUpThirdLoginFragment fragment;
    /**
     * Platform code that was given to LoginProxy.login; it also picks the open-id form and is sent
     * as the bind type, e.g. 2 becomes "2".
     */
    public final int type;

    public TieUpThirdLoginFragment$8(TieUpThirdLoginFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        if (!PatchProxy.proxy(new Object[]{loginResult}, this, changeQuickRedirect, false, 8142, new Class[]{LoginResult.class}, Void.TYPE).isSupported) {
            if (this.type != 3) {
                ((TieUpThirdLoginContract.Presenter) TieUpThirdLoginFragment.thirdBindPresenter(this.fragment)).bindAccount(loginResult.openId, this.type + "", loginResult.authUrl);
            } else
             {
                // Login type 3 binds with an encoded, prefixed open id instead of the raw one
                ((TieUpThirdLoginContract.Presenter) TieUpThirdLoginFragment.thirdBindPresenter(this.fragment)).bindAccount(FZUtils.md5("exampleapp" + loginResult.openId), this.type + "", loginResult.authUrl);
            }

        }
    }

    /**
     * Leaves the screen unchanged: no bind request is sent and no message is shown.
     */
    @Override
    public void onError(String msg, String error) {
    }

    @Override
    public void onCancel() {
    }
}
