/*
 * Listener the adapter sets on the title view. It ignores the adapter argument and keeps no state,
 * and its one method hands the view to SensorsDataAutoTrackHelper.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoSentenceFormWordAdaper$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoSentenceFormWordAdaper$3(AutoSentenceFormWordAdaper adapter) {
    }

    // Title clicks are only tracked.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
