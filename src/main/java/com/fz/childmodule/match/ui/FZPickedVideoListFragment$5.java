/*
 * Handles clicks on the bottom remove bar by opening the fragment's confirmation dialog. The
 * dialog's confirm button does the actual removal. The click is tracked with Sensors analytics on
 * both paths, including the early return when a Robust patch handles the call.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPickedVideoListFragment$5 implements View.OnClickListener {
public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickedVideoListFragment fragment;

    public FZPickedVideoListFragment$5(FZPickedVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9001, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Nothing is removed here; removal waits for the dialog's confirm handler.
        this.fragment.removeDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
