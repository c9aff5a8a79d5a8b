/*
 * Click listener that closes the Dialog passed to its constructor and ignores the fragment
 * argument. LandHomeTabFragment attaches it to the guide dialog's iv_tip button, so both guide
 * buttons only dismiss.
 */
package com.fz.module.main.landhomepages;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LandHomeTabFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Dialog dialog;

    public LandHomeTabFragment$7(LandHomeTabFragment landHomeTabFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking runs on both exits, so a patched call still records the click once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33646, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
