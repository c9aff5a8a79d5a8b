/*
 * Listener for the title view of the question card; a tap only reaches the analytics auto-tracker
 * and changes no quiz state on the adapter.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordEnToChAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoWordEnToChAdaper$1(AutoWordEnToChAdaper adapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
