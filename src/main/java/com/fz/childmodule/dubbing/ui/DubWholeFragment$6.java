/*
 * Handles the reset confirmation dialog. Confirm calls DubWholeFragment.resetDubbing on the
 * fragment it was built with; cancel does nothing.
 */
package com.fz.childmodule.dubbing.ui;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public
class DubWholeFragment$6 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubWholeFragment fragment;

    public DubWholeFragment$6(DubWholeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6567, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unless a patch takes over, this is the only effect of confirming.
        DubWholeFragment.resetDubbing(this.fragment);
    }

    @Override
    public void onCancelClick(View view) {
    }
}
