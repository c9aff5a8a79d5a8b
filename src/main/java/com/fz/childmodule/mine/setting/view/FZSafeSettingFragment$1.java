/*
 * Handles the buttons of the dialog that shows the stored phone on the safety settings screen.
 * Only onBindOther acts: it starts the activity returned by startAuthModileCode.
 */
package com.fz.childmodule.mine.setting.view;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dialog.TieupPhoneDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSafeSettingFragment$1 implements TieupPhoneDialog.TieUpPhoneClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSafeSettingFragment safeSettingFragment;

    public FZSafeSettingFragment$1(FZSafeSettingFragment safeSettingFragment) {
        this.safeSettingFragment = safeSettingFragment;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onBindOther() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The host activity is fetched through FZSafeSettingFragment.getHostActivity because this
        // listener holds only the fragment. The true flag matches the fragment's own call.
        safeSettingFragment.startActivity(MineProviderManager.getInstance().mLoginProvider.startAuthModileCode(FZSafeSettingFragment.getHostActivity(safeSettingFragment), true));
    }

    @Override
    public void onConfirm() {
    }
}
