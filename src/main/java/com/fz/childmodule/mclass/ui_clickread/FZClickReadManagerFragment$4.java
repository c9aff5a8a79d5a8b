/*
 * Click listener for the remove view in the bottom bar that createBottomLayout builds. It only
 * opens the confirm dialog made by createDeleteDialog, so nothing is deleted until the dialog's
 * right button, handled by $5, is pressed.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClickReadManagerFragment$4 implements View.OnClickListener {
public final FZClickReadManagerFragment fragment;
public static ChangeQuickRedirect changeQuickRedirect;

public FZClickReadManagerFragment$4(FZClickReadManagerFragment fragment) {
    super();
    this.fragment = fragment;
}

@Override
@SensorsDataInstrumented
public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13473, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
    }
    // Relies on deleteDialog having been built by createDeleteDialog during onCreateView.
    this.fragment.deleteDialog.show();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
