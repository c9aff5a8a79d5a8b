/*
 * Click listener used as the retry action of the collection fragment's placeholder view: it asks
 * that fragment's presenter to refresh, reaching the presenter through the static presenterOf
 * accessor.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.ui.contract.FZPickCollectContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPickCollectionFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickCollectionFragment fragment;

    public FZPickCollectionFragment$4(FZPickCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When PatchProxy reports the call as supported, the refresh is skipped, but the click is
        // still recorded by the Sensors tracker, as on the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8875, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ((FZPickCollectContract.IPresenter) FZPickCollectionFragment.presenterOf(fragment)).refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
