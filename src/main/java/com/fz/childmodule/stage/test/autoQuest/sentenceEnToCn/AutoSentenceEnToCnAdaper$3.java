/*
 * Click listener on the title text that only reports each click to the Sensors Data auto-track
 * helper and changes no question state.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoSentenceEnToCnAdaper$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoSentenceEnToCnAdaper$3(AutoSentenceEnToCnAdaper adapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
