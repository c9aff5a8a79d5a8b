/*
 * Click handler for a visitor row's avatar: it keeps the holder and the visitor given at
 * construction and, on click, asks the holder's listener to open that visitor's page, tracking the
 * click with Sensors Analytics on both exit paths.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZVisitorVH$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZVisitorVH holder;
    public final FZVisitor visitor;

    public FZVisitorVH$2(FZVisitorVH holder, FZVisitor visitor) {
        this.holder = holder;
        this.visitor = visitor;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a Robust patch handles this call, the click is still tracked before returning, so
        // analytics sees the click either way.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20551, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener is skipped, leaving only the tracking call.
        if (holder.followListener != null) {
            holder.followListener.onVisitorPage(visitor);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
