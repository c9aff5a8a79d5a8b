/*
 * Click handler for a task-plan item's select icon. It keeps the view holder, item and position
 * captured at bind time and forwards them to the holder's listener when one is set. The click is
 * reported to the Sensors Data tracking helper on both the patched and the normal return path.
 */
package com.fz.childmodule.mclass.ui.choosevideo.vh;

import android.view.View;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskPlanItemVH$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final FZTaskPlanItemVH viewHolder;
    final FZICourseVideo item;
    final int position;

    public FZTaskPlanItemVH$1(FZTaskPlanItemVH viewHolder, FZICourseVideo item, int position) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10486, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener makes the click a no-op apart from tracking.
        if (this.viewHolder.listener != null) {
            this.viewHolder.listener.onItemSelected(v, this.item, this.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
