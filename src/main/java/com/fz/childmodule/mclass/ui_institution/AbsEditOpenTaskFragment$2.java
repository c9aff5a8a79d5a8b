/*
 * Click handler for a two-button SimpleDialog that holds an AbsEditOpenTaskFragment. Cancel closes
 * the fragment without setting a result. Confirm runs submitResult, which returns the text and
 * media list to the calling activity before finishing.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsEditOpenTaskFragment$2 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$2(AbsEditOpenTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick(View view) {
        // When a Robust patch reports the call as supported, the patch has already handled it and
        // the fragment is left untouched. Every PatchProxy check in these classes follows this
        // pattern.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13946, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.finish();
        }
    }

    @Override
    public void onConfirmClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13947, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.submitResult();
        }
    }
}
