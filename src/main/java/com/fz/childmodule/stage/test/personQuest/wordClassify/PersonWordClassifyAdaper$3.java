/*
 * Click listener for the title view whose only action is reporting the click to the Sensors
 * analytics auto-track helper. The adapter attaches a new instance each time it binds the question
 * row.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 标题音频
 */
public class PersonWordClassifyAdaper$3 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PersonWordClassifyAdaper$3 (PersonWordClassifyAdaper adapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
