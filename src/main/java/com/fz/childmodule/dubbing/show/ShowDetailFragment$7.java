/*
 * Closes the video guide overlay when it is clicked, and reports every click through
 * SensorsDataAutoTrackHelper.
 */
package com.fz.childmodule.dubbing.show;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDetailFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$7(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6170, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The overlay also frees its layout space.
            this.fragment.mLayoutVideoGuide.setVisibility(View.GONE);
        }
        // The tracking call sits outside the PatchProxy check, so the click is recorded even when
        // a patch replaces the body.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
