/*
 * Handles taps on the delete button of a video attachment row. A tap hands holder.item's path to
 * the holder's listener when one is set, and the click is reported to Sensors Data.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditOpenTaskVideoVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditOpenTaskVideoVH holder;

    public EditOpenTaskVideoVH$1(EditOpenTaskVideoVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15828, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both the listener and the item are read from the holder at tap time, so the path is the
        // one from the latest bind. A null listener only skips the delete call.
        EditOpenTaskVideoVH.OnClickListener listener = holder.listener;
        if (listener != null) {
            listener.onDelete(holder.item.mNativeUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
