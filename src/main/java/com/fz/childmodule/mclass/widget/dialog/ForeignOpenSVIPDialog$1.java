/*
 * Click listener for the close button of ForeignOpenSVIPDialog: it dismisses the dialog and
 * reports the click to Sensors Data analytics, unless a Robust patch has taken over the method.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForeignOpenSVIPDialog$1 implements View.OnClickListener {

    public final ForeignOpenSVIPDialog dialog;

    public ForeignOpenSVIPDialog$1(ForeignOpenSVIPDialog dialog) {
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the call, only the analytics hook runs, so the click is recorded on
        // both branches.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16410, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            this.dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
