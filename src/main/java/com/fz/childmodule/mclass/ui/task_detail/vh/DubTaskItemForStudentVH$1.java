/*
 * Click listener for a student task row's action button. It forwards the row position it was built
 * with to the holder's callback. It reports every click to Sensors Data analytics, even when a
 * Robust patch takes over the method.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubTaskItemForStudentVH$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubTaskItemForStudentVH holder;
    /**
     * This is the adapter index from the updateView call that created this listener. A new
     * listener is built on each bind.
     */
    public final int position;

    public DubTaskItemForStudentVH$1(DubTaskItemForStudentVH dubTaskItemForStudentVH, int position) {
        this.holder = dubTaskItemForStudentVH;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch installed in changeQuickRedirect supports this method, the
        // forwarding is skipped and only the click is tracked.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12919, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.holder.callback.onScoreDifficultyClick(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
