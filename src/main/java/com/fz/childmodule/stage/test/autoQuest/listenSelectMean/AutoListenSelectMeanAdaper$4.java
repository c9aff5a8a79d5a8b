/*
 * Click handler for the third option. It passes the fixed index 2 to selectChoice, together with
 * the option, tag and choice lists built in onBindViewHolder. Those lists are index-aligned and
 * shared with the other option handlers and the confirm handler.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoListenSelectMeanAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoListenSelectMeanAdaper adapter;
    public final List chooseBeans;
    public final List options;
    public final List tagViews;

    public AutoListenSelectMeanAdaper$4(AutoListenSelectMeanAdaper adaper, List list, List tagList, List chooseList) {
        adapter = adaper;
        options = list;
        tagViews = tagList;
        chooseBeans = chooseList;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22896, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Index 2 matches the third entry of options and tagViews. selectChoice stores it as
            // selectedIndex, which the confirm handler later grades.
            AutoListenSelectMeanAdaper.selectChoice(adapter, options, tagViews, 2, chooseBeans);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
