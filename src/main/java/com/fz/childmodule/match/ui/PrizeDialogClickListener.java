/*
 * Ends the prize editor when the discard dialog is confirmed and ignores a cancel click. The
 * activity reference is set once, in the constructor.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Closes the prize editor once discarding the edits is confirmed.
 */
public class PrizeDialogClickListener implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestPrizeSetActivity activity;

    public PrizeDialogClickListener(FZContestPrizeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8700, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Calling finish directly skips onBackPressed, so the discard check does not run a
            // second time.
            activity.finish();
        }
    }

    @Override
    public void onCancelClick(View v) {

    }
}
