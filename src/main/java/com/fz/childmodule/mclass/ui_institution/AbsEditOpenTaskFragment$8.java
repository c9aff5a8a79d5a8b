/*
 * Buttons of the delete confirmation dialog opened by showDeleteConfirmDialog. Confirm passes the
 * stored path to the presenter's updateCover, and cancel does nothing, so the list stays as it
 * was.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsEditOpenTaskFragment$8 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so each dialog acts only on the item it was opened for.
     */
    public final String path;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$8(AbsEditOpenTaskFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onCancelClick(View view) {
    }

    @Override
    public void onConfirmClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13959, new Class[]{View.class}, Void.TYPE).isSupported) {
            ((FZEditOpenTaskContract.Presenter) AbsEditOpenTaskFragment.getPresenterForDelete(this.fragment)).updateCover(this.path);
        }
    }
}
