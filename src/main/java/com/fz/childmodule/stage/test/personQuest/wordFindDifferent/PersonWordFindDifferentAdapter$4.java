/*
 * Click listener for the third option. It forwards index 2 to chooseOption with the option views,
 * tag images and option beans that convert collected for the row, and then reports the click to
 * the auto-track helper. Those lists are the same instances the other option listeners and the
 * action button hold.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonWordFindDifferentAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordFindDifferentAdapter adapter;
    public final List optionViews;
    public final List optionImages;
    public final List options;

    public PersonWordFindDifferentAdapter$4(PersonWordFindDifferentAdapter adapter, List optionViews, List optionImages, List options) {
        this.adapter = adapter;
        this.optionViews = optionViews;
        this.optionImages = optionImages;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A Robust patch that handles the click skips the selection; the click is still reported
        // so that every exit is tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23444, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        PersonWordFindDifferentAdapter.chooseOption(this.adapter, this.optionViews, this.optionImages, 2, this.options);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
