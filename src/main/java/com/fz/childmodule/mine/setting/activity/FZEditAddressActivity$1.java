/*
 * Click listener for the edit-address screen's leave prompt: cancel closes only the dialog so the
 * user keeps editing, while confirm finishes the activity and drops the edits.
 */
package com.fz.childmodule.mine.setting.activity;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditAddressActivity$1 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose dialog and lifecycle this listener acts on; it is set once in the
     * constructor.
     */
    public final FZEditAddressActivity activity;

    public FZEditAddressActivity$1(FZEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20027, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is read from the activity, which creates it before attaching this listener in
        // onBackPressed.
        this.activity.addressDialog.dismiss();
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20028, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }
}
