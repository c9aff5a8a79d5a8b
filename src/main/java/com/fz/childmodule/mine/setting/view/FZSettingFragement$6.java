/*
 * Handles the confirmation shown when the grade switch is turned off. Cancel keeps the feature on:
 * it stores true for the current uid and flips the switch back on. Confirm stores false, leaving
 * the switch off as the user set it.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSettingFragement$6 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$6(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20336, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The switch is already off at this point, so it is turned back on to match the stored
        // value.
        ModuleMineSp.getInstance(FZSettingFragement.activityForCancel(fragment)).setIsGrade(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "", true);
        fragment.sbGrade.setSelectState(true);
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20337, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ModuleMineSp.getInstance(FZSettingFragement.activityForConfirm(fragment)).setIsGrade(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "", false);
    }
}
