/*
 * Handles a tap on a task row's do button by notifying the row's warn listener, if one was
 * supplied, and then reporting the click for analytics.
 */
package com.fz.childmodule.mclass.ui.error_word.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubTaskItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubTaskItemVH viewHolder;

    public DubTaskItemVH$1(DubTaskItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11131, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener comes from the view holder's constructor and may be null, in which case the
        // tap is only tracked.
        if (this.viewHolder.warnListener != null) {
            this.viewHolder.warnListener.OnWarnListener();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
