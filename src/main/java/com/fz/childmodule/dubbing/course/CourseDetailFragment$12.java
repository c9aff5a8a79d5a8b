/*
 * Click handler that hides the fragment's video guide layout and then reports the click to Sensors
 * analytics.
 */
package com.fz.childmodule.dubbing.course;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CourseDetailFragment$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetailFragment fragment;

    public CourseDetailFragment$12(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch is installed for this method, isSupported is true and the patch's
        // code runs instead of the hiding below.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2274, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The guide stops taking layout space as well as being hidden.
            this.fragment.mLayoutVideoGuide.setVisibility(View.GONE);
        }
        // This call sits outside the patch check, so the click is tracked whether or not a patch
        // ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
