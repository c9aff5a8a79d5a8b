/*
 * Dialog listener tied to one AbsEditOpenTaskFragment. Cancel calls the fragment's finish(), and
 * confirm calls submitResult(), which returns the text and media list to the calling activity.
 * Each callback first asks PatchProxy and stops if a patch handles the call.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsEditOpenTaskFragment$2 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment both callbacks act on, set once in the constructor.
     */
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$2(AbsEditOpenTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10016, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.finish();
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10017, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.submitResult();
    }
}
