/*
 * Handles a tap on the add-activity button. When the fragment holds at least one class, it opens a
 * PublishWorkDialog and records a class_teacher_click event. With no classes, the tap only reaches
 * the analytics click tracker.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.newClass.PublishWorkDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class FZSchoolClassFragment$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$10(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // If the redirect hook takes the call, the click is still reported to the analytics helper
        // before returning, so every path ends in trackViewOnClick.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11718, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.fragment.classAdapter.classes != null && this.fragment.classAdapter.classes.size() > 0) {
            new PublishWorkDialog(this.fragment.getContext(), "").show();
            // Tracking errors are swallowed, so a failing track provider cannot break a click
            // whose dialog is already shown.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "布置活动");
                ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click", map);
            } catch (Exception e) {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
