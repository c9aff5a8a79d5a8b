/*
 * Click listener whose only action is reporting the tapped view to the Sensors Data auto-tracking
 * helper.
 */
package com.fz.childmodule.square.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SquareVipViewUtils$1 implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The annotation marks this method as already instrumented for click tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
