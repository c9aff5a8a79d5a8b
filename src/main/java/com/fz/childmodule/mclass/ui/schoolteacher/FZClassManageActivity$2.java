/*
 * Click listener for the assignment control: it passes false to loadAuthStatus, which leads to the
 * class member list screen, and then reports the click to Sensors analytics.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassManageActivity$2 implements View.OnClickListener {
    public final FZClassManageActivity activity;

    public FZClassManageActivity$2(FZClassManageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Passing false makes openAfterAuth start the member list with request code 2.
        FZClassManageActivity.loadAuthStatus(this.activity, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
