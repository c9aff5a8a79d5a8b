/*
 * Click listener for the title view. Its body does nothing but pass the click to
 * SensorsDataAutoTrackHelper, so it changes no question state.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenChooseCorrectWordAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PersonSenChooseCorrectWordAdapter$4(PersonSenChooseCorrectWordAdapter personSenChooseCorrectWordAdapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // 仅上报点击
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
