/*
 * Click listener that closes the Dialog handed to its constructor. It does not keep the fragment
 * argument. LandHomeTabFragment attaches it to the guide dialog's iv_know button.
 */
package com.fz.module.main.landhomepages;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LandHomeTabFragment$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Dialog dialog;

    public LandHomeTabFragment$6(LandHomeTabFragment landHomeTabFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is sent to the tracking helper on both the early-return path and the normal
        // path, so each click is tracked once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33645, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
