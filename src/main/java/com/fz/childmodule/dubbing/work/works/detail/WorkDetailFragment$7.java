/*
 * VodControlView callback with an empty onReleaseLocation, so those reports from the control view
 * are ignored; the fragment passed in is not kept.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.dubbing.work.videocontroller.component.VodControlView;
import com.meituan.robust.ChangeQuickRedirect;

public class WorkDetailFragment$7 implements VodControlView.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WorkDetailFragment$7(WorkDetailFragment fragment) {
    }

    public void onReleaseLocation(float mFirstX) {
    }
}
