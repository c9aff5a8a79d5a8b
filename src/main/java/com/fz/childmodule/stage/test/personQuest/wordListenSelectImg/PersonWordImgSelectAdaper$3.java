/*
 * Click handler for the second option image: it marks option 1 as the pick through
 * PersonWordImgSelectAdaper.selectOption, which stores the choice in selectedIndex and sends a
 * tracking event.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonWordImgSelectAdaper$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordImgSelectAdaper adapter;
    public final List imageViews;
    public final List resultViews;

    public PersonWordImgSelectAdaper$3(PersonWordImgSelectAdaper adapter, List imageViews, List resultViews) {
        this.adapter = adapter;
        this.imageViews = imageViews;
        this.resultViews = resultViews;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23524, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Index 1 is the second entry of the imageViews and resultViews lists built in slot order
        // at bind time, and it matches options.get(1) when showResult later checks the answer.
        PersonWordImgSelectAdaper.selectOption(this.adapter, this.imageViews, this.resultViews, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
