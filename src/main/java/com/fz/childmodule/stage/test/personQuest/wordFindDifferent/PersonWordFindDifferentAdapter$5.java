/*
 * Click listener for the fourth option. It forwards index 3 to chooseOption with the row's option
 * views, tag images and option beans, and then reports the click to the auto-track helper. If
 * convert could not fill the lists because fewer than four options exist, index 3 is out of range
 * inside chooseOption.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonWordFindDifferentAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordFindDifferentAdapter adapter;
    public final List optionViews;
    public final List optionImages;
    public final List options;

    public PersonWordFindDifferentAdapter$5(PersonWordFindDifferentAdapter adapter, List optionViews, List optionImages, List options) {
        this.adapter = adapter;
        this.optionViews = optionViews;
        this.optionImages = optionImages;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A Robust patch that handles the click skips chooseOption entirely, though the click is
        // still reported first.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23445, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        PersonWordFindDifferentAdapter.chooseOption(this.adapter, this.optionViews, this.optionImages, 3, this.options);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
