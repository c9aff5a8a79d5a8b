/*
 * Dialog click listener built from the contest list's item callback. It keeps no reference to that
 * callback, and both confirm and cancel clicks take no action.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;

public class FZContestCreateListFragment$3$2 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZContestCreateListFragment$3$2(FZContestCreateListFragment$3 callback) {
    }

    @Override
    public void onConfirmClick(View view) {
    }

    @Override
    public void onCancelClick(View view) {
    }
}
