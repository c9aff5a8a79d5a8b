/*
 * Click listener for the question title that only reports the tap to SensorsData auto-tracking and
 * does nothing else.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenGroupWordsToSenAdapter$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps no reference to the adapter, so the listener has no state of its own.
     */
    public PersonSenGroupWordsToSenAdapter$3(PersonSenGroupWordsToSenAdapter adapterThis) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
