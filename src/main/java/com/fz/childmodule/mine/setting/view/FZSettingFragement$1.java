/*
 * Handles the logout confirmation dialog. On confirm it shows the fragment's wait dialog with a
 * logging-off message, then asks the presenter to log out, but only for non-guest users; cancel
 * does nothing. The fragment's onLogoutSuccess and onResume are what dismiss the wait dialog.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSettingFragement$1 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$1(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View view) {
        // When a Robust hot-fix patch reports this call as supported, the patch has already run
        // and this body is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20327, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.waitDialog.setMessage(fragment.mActivity.getString(R.string.module_mine_intl_log_off));
        fragment.waitDialog.show();
        if (!MineProviderManager.getInstance().mLoginProvider.isGuesterUser()){
            fragment.mPresenter.logOut();
        }
    }

    @Override
    public void onCancelClick(View view) {

    }
}
