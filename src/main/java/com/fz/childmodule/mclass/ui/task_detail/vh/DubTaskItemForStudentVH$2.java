/*
 * Click listener for a whole student task row. It hands the position it was bound with to the
 * holder's callback through onItemClick. If a Robust patch claims the method, the forwarding is
 * skipped, but the click is still tracked with Sensors Data.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubTaskItemForStudentVH$2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubTaskItemForStudentVH holder;
    public final int position;

    public DubTaskItemForStudentVH$2(DubTaskItemForStudentVH dubTaskItemForStudentVH, int position) {
        this.holder = dubTaskItemForStudentVH;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12920, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The callback is read from the holder at click time, not when the listener was created.
        this.holder.callback.onItemClick(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
