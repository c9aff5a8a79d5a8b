/*
 * Click handler for the play button of one course row. It remembers the holder and row position it
 * was created with and reports that position through the holder's playListener.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZFmCourseContentVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZFmCourseContentVH holder;
    public final int position;
    public FZFmCourseContentVH$1(FZFmCourseContentVH fzFmCourseContentVH, int position) {
        this.holder = fzFmCourseContentVH;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When the PatchProxy redirect handles the call, the callback is skipped, but
        // trackViewOnClick still records the tap on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5055, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // There is no null check here, so the holder must have been built with a listener.
        holder.playListener.onPlayClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
