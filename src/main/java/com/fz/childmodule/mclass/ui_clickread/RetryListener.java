/*
 * Reloads an item fragment's page picture when the retry view of its placeholder is tapped. It
 * keeps the fragment given at construction and calls its loadImage, which shows loading again and
 * starts a new request.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RetryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FZPreviewWithCheckItemFragment fragment;

    public RetryListener(FZPreviewWithCheckItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13607, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Click tracking runs after the reload, and also on the patched path before returning.
        fragment.loadImage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
