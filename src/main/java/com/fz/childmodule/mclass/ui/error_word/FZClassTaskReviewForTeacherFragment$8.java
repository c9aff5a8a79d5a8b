/*
 * Click handler for the delete icon on the stored comment. It shows a two-button dialog: cancel
 * just dismisses it, and confirm asks the presenter to refresh and then dismisses it.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.view.View;

import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassTaskReviewForTeacherFragment$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTaskReviewForTeacherFragment fragment;

    public FZClassTaskReviewForTeacherFragment$8(FZClassTaskReviewForTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11091, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog is not shown while the host activity is finishing, since Android cannot
        // attach a window to a finishing activity; the click is still tracked either way.
        if (!FZClassTaskReviewForTeacherFragment.getHostActivity(fragment).isFinishing()) {
            // The dialog is created once and cached on the fragment. Its texts and click listener
            // are reset on every click, so each click replaces the previous listener.
            if (fragment.magicDialog == null) {
                fragment.magicDialog = new MagicSimpleDialog(fragment.mActivity);
            }
            fragment.magicDialog.setCancelText("");
            fragment.magicDialog.setConfirmText("");
            fragment.magicDialog.setMessage("");
            // Inside this anonymous listener, changeQuickRedirect resolves to the enclosing click
            // handler's static field. Both dialog callbacks are therefore patched through the same
            // Robust redirect.
            fragment.magicDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11092, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Cancel only closes the dialog; the comment fields and view state are left
                    // untouched.
                    fragment.magicDialog.dismiss();
                }

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11093, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ((FZClassTaskReviewForTeacherContract.Presenter) FZClassTaskReviewForTeacherFragment.presenterForDelete(fragment)).refresh();

                    fragment.magicDialog.dismiss();
                }
            });
            fragment.magicDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
