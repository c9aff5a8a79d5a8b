/*
 * Click listener for the third option, index 2. It passes initLayout's shared view and option
 * lists to selectOption. selectOption highlights the option at that position and leaves 2 in
 * adapter.selectedIndex until another option is tapped.
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonSenFindQuestionAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenFindQuestionAdapter adapter;
    public final List imageViews;
    public final List optionViews;
    public final List options;

    public PersonSenFindQuestionAdapter$4(PersonSenFindQuestionAdapter adapter, List optionViews, List imageViews, List options) {
        this.adapter = adapter;
        this.optionViews = optionViews;
        this.imageViews = imageViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A patched click only reports to Sensors Data. An unpatched one selects index 2 before
        // reporting.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23248, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            PersonSenFindQuestionAdapter.selectOption(this.adapter, this.optionViews, this.imageViews, 2, this.options);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
