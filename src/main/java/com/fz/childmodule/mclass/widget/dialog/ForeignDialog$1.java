/*
 * Handles the close button of ForeignDialog by dismissing the dialog and recording the click for
 * analytics.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForeignDialog$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ForeignDialog dialog;

    public ForeignDialog$1(ForeignDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, only the analytics tracking runs and the dialog stays
        // open.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16405, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dismissing comes before tracking, so the dialog is closed even if tracking has to wait.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
