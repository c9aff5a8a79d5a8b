/*
 * Handles the dialog shown when a user with a bound phone taps the phone row. Confirming unbinds
 * the phone through the presenter, or routes to the mandatory phone-binding flow when the account
 * has a single binding. The other option opens the change-bound-phone screen.
 */
package com.fz.childmodule.mine.setting.view;

import android.content.Intent;

import com.fz.childmodule.login.service.ModuleLoginRouter;
import com.fz.childmodule.mine.dialog.TieupPhoneDialog;
import com.fz.childmodule.mine.setting.activity.FZChangeBindPhoneActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSettingFragement$4 implements TieupPhoneDialog.TieUpPhoneClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$4(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onClick sets bindType to 0 before showing this dialog, so the router call here receives
        // false and 0.
        if (!FZSettingFragement.hasMultipleBindings(fragment)) {
            ModuleLoginRouter.obligatePhone(fragment.bindType != 0, fragment.bindType);
        } else {
            fragment.mPresenter.unbindPhone();
        }
    }

    @Override
    public void onBindOther() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The static helper supplies the fragment's host activity as the intent's context.
        fragment.startActivity(new Intent(FZSettingFragement.activityForIntent(fragment), FZChangeBindPhoneActivity.class));
    }

    @Override
    public void onClose() {

    }
}
