/*
 * Click handler that showGradeIcon puts on the score view when scores are hidden; a tap forwards
 * to the holder's Callback.onGradeClick. The listener is read from the holder at click time.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReportAnalysisSentenceVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReportAnalysisSentenceVH viewHolder;

    public ReportAnalysisSentenceVH$1(ReportAnalysisSentenceVH reportAnalysisSentenceVH) {
        this.viewHolder = reportAnalysisSentenceVH;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the redirect on changeQuickRedirect reports the call as supported, the body is
        // skipped but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16143, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.viewHolder.listener.onGradeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
