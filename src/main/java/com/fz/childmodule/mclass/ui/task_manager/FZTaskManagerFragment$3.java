/*
 * Handles the fragment's delete confirmation dialog. Confirming asks the fragment's presenter,
 * reached through presenterOf, to submit the course edit; cancelling does nothing.
 */
package com.fz.childmodule.mclass.ui.task_manager;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskManagerFragment$3 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskManagerFragment fragment;

    public FZTaskManagerFragment$3(FZTaskManagerFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onConfirmClick(View v) {
        // A supported patch replaces the submit call entirely.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12953, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ((FZTaskManagerContract.IPresenter) FZTaskManagerFragment.presenterOf(fragment)).submitCourseEdit();
    }

    @Override
    public void onCancelClick(View v) {

    }
}
