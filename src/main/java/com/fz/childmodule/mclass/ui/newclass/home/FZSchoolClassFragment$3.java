/*
 * Opens the class management list when the manage-class text is tapped, passing the fragment's
 * class type and an empty string. The tap is reported to the analytics click tracker on both
 * paths, including when the redirect hook takes over.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.view.View;

import com.fz.childmodule.mclass.ui.newclass.ClassManagerListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolClassFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$3(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // On the redirect path the tap is still reported before returning, matching the normal
        // path at the end.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11728, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ClassManagerListActivity.createJump(FZSchoolClassFragment.getLiveActivity(this.fragment), this.fragment.getClassType(), "").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
