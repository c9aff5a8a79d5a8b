/*
 * Closes the remark guide dialog that showPersonSpace displays when its img_get view is tapped.
 * The click is reported to the auto-track helper whether the normal body or an installed hot patch
 * runs. Only the dialog is kept; the fragment argument is not stored.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPersonHomeFragmentRemarkGuideListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Dialog dialog;

    public FZPersonHomeFragmentRemarkGuideListener(FZPersonHomeFragment fragment, Dialog remarkGuideDialog) {
        this.dialog = remarkGuideDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When PatchProxy reports that a hot patch handled the click, only the tracking call runs
        // and the dialog stays open.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19424, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This is the only way the guide closes by touch, since showPersonSpace disables
        // outside-touch cancel.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
