/*
 * Click listener for the class label of a punch-data card. It reports the card's course_id and the
 * adapter position captured at bind time to the holder's Callback.onPunchClick. If PatchProxy
 * reports the call as supported, the callback is skipped and only the click is tracked.
 */
package com.fz.childmodule.match.vh;

import android.view.View;

import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPunchDataVH$4 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int position;
    public final FZPunchDataBean.DataBean data;
    public final FZPunchDataVH viewHolder;

    public FZPunchDataVH$4(FZPunchDataVH viewHolder, FZPunchDataBean.DataBean data, int position) {
        this.viewHolder = viewHolder;
        this.data = data;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9356, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The position is the one passed to updateView when this listener was created, which is
        // the index of the card in the outer list.
        this.viewHolder.callback.onPunchClick(this.data.course_id, this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
