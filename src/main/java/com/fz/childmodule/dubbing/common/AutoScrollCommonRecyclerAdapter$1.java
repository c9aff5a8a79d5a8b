package com.fz.childmodule.dubbing.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler attached to each bound row.
 */
public class AutoScrollCommonRecyclerAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoScrollCommonRecyclerAdapter this$0;
    public final RecyclerView.ViewHolder val$holder;

    public AutoScrollCommonRecyclerAdapter$1(AutoScrollCommonRecyclerAdapter this$0, RecyclerView.ViewHolder viewHolder) {
        this.this$0 = this$0;
        this.val$holder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2080, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With no listener set, nothing is posted.
            if (this.this$0.itemClickListener != null) {
                // The listener is called 100 ms later on the view's thread rather than inside the
                // click.
                this.val$holder.itemView.postDelayed(new AutoScrollCommonRecyclerAdapter$1$1(this), 100);
            }
        }
        // The click is reported for tracking even when a patch takes over the handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
