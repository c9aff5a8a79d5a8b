/*
 * A click listener that dismisses a CustomDialogHelper's dialog and reports each click to the
 * Sensors Data auto-track helper.
 */
package com.fz.lib.childbase.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CustomDialogHelper helper;

    public DismissClickListener(CustomDialogHelper helper) {
        this.helper = helper;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27975, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is reported even when a patch redirect handles it, so tracking runs on
            // both paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The helper's constructor creates the dialog, so the dialog is set by the time a click
        // arrives.
        this.helper.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
