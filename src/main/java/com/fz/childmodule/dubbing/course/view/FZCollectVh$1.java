/*
 * Click listener for the select icon of one collection row. It forwards the row position captured
 * at bind time to the holder's Callback, then reports the click to the analytics tracker.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCollectVh$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCollectVh holder;
    /**
     * Fixed at construction, so each bind creates a new listener that carries that bind's
     * position.
     */
    public final int position;

    public FZCollectVh$1(FZCollectVh holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2596, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.holder.callback.onItemClick(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
