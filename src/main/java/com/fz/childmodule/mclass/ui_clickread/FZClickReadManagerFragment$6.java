/*
 * Left-button listener of the delete confirmation dialog; its constructor takes the fragment but
 * keeps no reference to it, and a click does nothing besides the analytics tracking call.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClickReadManagerFragment$6 implements View.OnClickListener {
public static ChangeQuickRedirect changeQuickRedirect;

public FZClickReadManagerFragment$6(FZClickReadManagerFragment fragment) {
    super();
}

@Override
@SensorsDataInstrumented
public void onClick(View v) {
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
