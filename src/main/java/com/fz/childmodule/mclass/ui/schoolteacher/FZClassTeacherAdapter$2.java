/*
 * Click handler for one class row: it keeps the adapter and the position captured at bind time,
 * and forwards that position to the adapter's item click listener if one is set. The click is
 * reported to the analytics tracker on both paths, including when a hot patch handles the call.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 班级条目点击,回调点击的位置
 */
public class FZClassTeacherAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTeacherAdapter adapter;
    public final int position;

    public FZClassTeacherAdapter$2(FZClassTeacherAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12233, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener set, the click only reaches the analytics tracker.
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(this.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
