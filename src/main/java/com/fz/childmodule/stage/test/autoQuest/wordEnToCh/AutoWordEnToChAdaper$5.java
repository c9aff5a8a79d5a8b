/*
 * Handles a tap on the fourth option by calling AutoWordEnToChAdaper.selectOption with the fixed
 * index 3, the last valid index of the four-entry lists, so option4View is highlighted,
 * selectedIndex becomes 3 and a question_page_click event is sent.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordEnToChAdaper$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List options;
    public final List icons;
    public final AutoWordEnToChAdaper adapter;
    public final List chooseBeans;
    /**
     * Stores the same list objects that the other option listeners and the confirm listener of
     * this bind hold.
     */
    public AutoWordEnToChAdaper$5(AutoWordEnToChAdaper adapter, List options, List icons, List chooseBeans) {
        this.adapter = adapter;
        this.options = options;
        this.icons = icons;
        this.chooseBeans = chooseBeans;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A supported PatchProxy redirect replaces the selection; the click is still recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22999, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AutoWordEnToChAdaper.selectOption(adapter, options, icons, 3, chooseBeans);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
