/*
 * Click listener for one bound row: if the adapter has an item click listener, it posts a task on
 * the row view that reports the click 100 ms later, and every click is passed to the analytics
 * tracker.
 */
package com.fz.childmodule.dubbing.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoScrollCommonRecyclerAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoScrollCommonRecyclerAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AutoScrollCommonRecyclerAdapter$1(AutoScrollCommonRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2080, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The listener is read at click time, so one set after binding still counts, and with
            // none nothing is posted.
            if (this.adapter.itemClickListener != null) {
                this.holder.itemView.postDelayed(new AutoScrollCommonRecyclerAdapter$1$1(this), 100);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
