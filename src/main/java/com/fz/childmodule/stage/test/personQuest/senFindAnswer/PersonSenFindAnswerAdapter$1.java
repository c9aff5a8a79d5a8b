/*
 * Click listener for the question title that only reports the click to SensorsDataAutoTrackHelper;
 * it keeps nothing from the adapter it is given and changes no quiz state.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenFindAnswerAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    public PersonSenFindAnswerAdapter$1(PersonSenFindAnswerAdapter personsenfindanswerAdapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
