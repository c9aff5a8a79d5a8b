/*
 * Listener for the renewal-cancelled dialog whose handlers do nothing; that dialog's dismiss
 * listener closes the screen instead.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;

public class FZMouthPackageFragment$3 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZMouthPackageFragment$3(FZMouthPackageFragment fragment) {
    }

    @Override
    public void onCancelClick(View view) {
    }

    @Override
    public void onConfirmClick(View view) {
    }
}
