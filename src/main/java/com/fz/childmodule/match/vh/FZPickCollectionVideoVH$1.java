/*
 * Click listener for the check area of a picked collection video row: it hands the row's position
 * and the holder's current course to the holder's Callback. If PatchProxy reports the call as
 * supported, the callback is skipped and only the click is tracked.
 */
package com.fz.childmodule.match.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPickCollectionVideoVH$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int position;
    public final FZPickCollectionVideoVH viewHolder;

    public FZPickCollectionVideoVH$1(FZPickCollectionVideoVH viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9344, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The position is fixed when the listener is built, but the course is read from the holder
        // at click time; updateView sets both on each bind, so they stay matched.
        this.viewHolder.callback.onCheckChanged(this.position, viewHolder.course);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
