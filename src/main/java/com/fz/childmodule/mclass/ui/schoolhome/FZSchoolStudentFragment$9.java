/*
 * Click handler for the invite-student text that shows a short invite-students toast once a class
 * is known, using the fragment's host activity as context.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.view.View;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolStudentFragment$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$9(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12138, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A single loaded class is taken as the selection automatically. With more classes,
        // selectedClass must already be set by a tap or an earlier single-class case, or no toast
        // appears.
        if (this.fragment.classAdapter != null && this.fragment.classAdapter.getItemCount() == 1) {
            this.fragment.selectedClass = this.fragment.classAdapter.classes.get(0);
        }
        if (this.fragment.selectedClass != null) {
            FZToast.showShortToast(FZSchoolStudentFragment.hostActivity(this.fragment), "邀请学生");
        }
        // The click is tracked here and on the patched early return alike.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
