/*
 * Right-button listener of the delete confirmation dialog: confirming asks the presenter, fetched
 * through the fragment's static getPresenter accessor, to run its delete. The cast is needed
 * because the accessor returns the base IBasePresenter type, while delete belongs to
 * FZClickReadManagerContract.Presenter.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClickReadManagerFragment$5 implements View.OnClickListener {
public final FZClickReadManagerFragment fragment;
public static ChangeQuickRedirect changeQuickRedirect;

public FZClickReadManagerFragment$5(FZClickReadManagerFragment fragment) {
    super();
    this.fragment = fragment;
}

@Override
@SensorsDataInstrumented
public void onClick(View v) {
    // A click taken over by a patch is still tracked.
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13474, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
    }
    ((FZClickReadManagerContract.Presenter) FZClickReadManagerFragment.getPresenter(this.fragment)).delete();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
