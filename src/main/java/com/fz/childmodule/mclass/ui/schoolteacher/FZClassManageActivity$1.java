/*
 * Click listener for the set-manager control: it passes true to loadAuthStatus, which opens the
 * set-manager screen once teacher auth is confirmed, and then reports the click to Sensors
 * analytics.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassManageActivity$1 implements View.OnClickListener {
    public final FZClassManageActivity activity;

    public FZClassManageActivity$1(FZClassManageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Passing true makes openAfterAuth start the set-manager screen with request code 1.
        FZClassManageActivity.loadAuthStatus(this.activity, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
