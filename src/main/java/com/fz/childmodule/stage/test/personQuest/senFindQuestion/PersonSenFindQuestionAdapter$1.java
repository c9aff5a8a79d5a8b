/*
 * Click listener for the question title. It only reports the click to the Sensors Data
 * auto-tracker. The constructor takes the adapter but keeps no reference to it.
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenFindQuestionAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PersonSenFindQuestionAdapter$1(PersonSenFindQuestionAdapter adapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
