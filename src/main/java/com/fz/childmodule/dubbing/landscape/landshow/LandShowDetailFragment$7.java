/*
 * Click listener that closes the fragment's comment panel and reports the click to Sensors Data
 * auto-tracking.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LandShowDetailFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$7(LandShowDetailFragment landShowDetailFragment) {
        this.fragment = landShowDetailFragment;
    }

    @SensorsDataInstrumented
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        // trackViewOnClick runs on both paths, so the click is recorded even when a Robust patch
        // replaces the body. Only the unpatched path calls hideCommentPanel itself.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4249, clsArr, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.fragment.hideCommentPanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
