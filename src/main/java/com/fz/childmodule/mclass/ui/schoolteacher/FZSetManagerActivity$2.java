/*
 * Click listener for the set-manager screen's OK button. It reads the current text of the captured
 * activity's id and name fields and passes both to FZSetManagerActivity.setManager, which sends
 * the request.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSetManagerActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSetManagerActivity activity;

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is reported to SensorsDataAutoTrackHelper on both paths, so analytics count it
        // even when a patch replaces the body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12363, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZSetManagerActivity.setManager(this.activity, this.activity.idEditText.getText().toString(), this.activity.nameEditText.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public FZSetManagerActivity$2(FZSetManagerActivity activity) {
        this.activity = activity;
    }
}
