/*
 * Click listener for the cancel-renewal button; it opens the confirmation dialog of the fragment
 * it was built with.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZMouthPackageFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZMouthPackageFragment fragment;

    public FZMouthPackageFragment$1(FZMouthPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26128, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is reported to the analytics helper on the patched path as well, so the
            // click is tracked whichever branch runs.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZMouthPackageFragment.showCancelRenewDialog(fragment);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
