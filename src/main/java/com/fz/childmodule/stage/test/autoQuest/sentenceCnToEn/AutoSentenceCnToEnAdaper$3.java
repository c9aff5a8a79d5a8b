/*
 * Click listener for the title view that only reports the click to the analytics auto-track
 * helper; the adapter passed to the constructor is not kept.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoSentenceCnToEnAdaper$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoSentenceCnToEnAdaper$3(AutoSentenceCnToEnAdaper adapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
