/*
 * Handles taps on the delete button of an audio attachment row. A tap passes the holder's current
 * file path to the holder's listener, if one is set, and the click is reported to Sensors Data on
 * every path.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditOpenTaskAudioVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditOpenTaskAudioVH holder;

    public EditOpenTaskAudioVH$1(EditOpenTaskAudioVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15815, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The path comes from holder.item at tap time, so it belongs to the latest bind. A null
        // listener skips the delete call, but the click is still tracked.
        EditOpenTaskAudioVH.OnClickListener listener = holder.listener;
        if (listener != null) {
            listener.onDelete(holder.item.mNativeUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
