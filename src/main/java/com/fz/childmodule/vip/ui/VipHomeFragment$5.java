/*
 * Retry click handler that initView places on the placeholder view. On a click it shows the
 * loading state again and asks the presenter to reload the page, and it reports the click to the
 * Sensors Data tracker in every case.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import com.fz.childmodule.vip.ui.contract.IVipHomeContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipHomeFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VipHomeFragment fragment;

    public VipHomeFragment$5(VipHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to the tracker even when PatchProxy handles the call, so the count
        // of clicks stays the same on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26254, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Loading is shown before the reload, so the placeholder covers the list until bindData
        // hides it or showError puts text on it.
        this.fragment.placeHolderView.showLoading();
        ((IVipHomeContract.IPresenter) this.fragment.mPresenter).loadData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
