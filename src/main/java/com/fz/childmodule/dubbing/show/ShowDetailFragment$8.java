/*
 * Click handler that hides the fragment's comment panel and reports the click through
 * SensorsDataAutoTrackHelper.
 */
package com.fz.childmodule.dubbing.show;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDetailFragment$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$8(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6171, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.hideCommentPanel();
        }
        // Runs on every click, whether or not the panel code above ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
