/*
 * Click listener for the question title; it does nothing except report the click to the
 * SensorsData auto-track helper, and it does not keep the adapter passed to its constructor.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonWordFindDifferentAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PersonWordFindDifferentAdapter$1(PersonWordFindDifferentAdapter adapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
