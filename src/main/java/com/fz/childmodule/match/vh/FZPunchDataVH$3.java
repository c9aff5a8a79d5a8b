/*
 * Click listener for the remind label of a punch-data card. It passes the holder's comma-joined
 * uidList and the card's course_id to the holder's Callback. FZPunchDataVH attaches it only when
 * there are uids to remind and the reminder preference check returns false.
 */
package com.fz.childmodule.match.vh;

import android.view.View;

import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPunchDataVH$3 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPunchDataBean.DataBean data;
    public final FZPunchDataVH viewHolder;

    public FZPunchDataVH$3(FZPunchDataVH viewHolder, FZPunchDataBean.DataBean data) {
        this.viewHolder = viewHolder;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9355, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // uidList is read at click time, so it holds the list built by the holder's most recent
        // updateView.
        this.viewHolder.callback.onRemindClick(this.viewHolder.uidList, this.data.course_id);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
