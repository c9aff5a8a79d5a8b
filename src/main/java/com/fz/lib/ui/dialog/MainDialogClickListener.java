/*
 * Click listener that reads the builder of the MainDialog stored in its dialog field; that field
 * must be set before the first click, because it is dereferenced without a null check. A click
 * handled by a Robust patch is reported to Sensors Data and returns early.
 */
package com.fz.lib.ui.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainDialog dialog;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30830, new Class[]{View.class}, Void.TYPE);
        if (result.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (dialog.builder != null) {
            throw null;
        }
        throw null;
    }
}
