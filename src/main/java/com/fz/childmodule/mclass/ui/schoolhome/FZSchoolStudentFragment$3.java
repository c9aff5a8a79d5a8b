/*
 * Click handler for the add-class text that opens ClassJoinActivity from the fragment's host
 * activity, passing the fragment's track name.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.view.View;

import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolStudentFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host fragment, read for its activity and its track name on each click.
     */
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$3(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // trackViewOnClick runs on both the patched early-return path and the normal path, so each
        // click is recorded once either way.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12130, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ClassJoinActivity.createJump(FZSchoolStudentFragment.hostActivity(this.fragment), this.fragment.getTrackName()).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
