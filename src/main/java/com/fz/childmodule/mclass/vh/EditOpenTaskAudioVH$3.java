/*
 * Handles taps on the play area of an audio attachment row. A tap plays the holder's current file
 * through the shared FZAudioHelper2 instance and is then reported to Sensors Data.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditOpenTaskAudioVH$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditOpenTaskAudioVH holder;

    public EditOpenTaskAudioVH$3(EditOpenTaskAudioVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // If a patch takes over the tap, nothing is played, but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15817, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // holder.item is read at tap time, so the file played is the one from the most recent
        // bind.
        FZAudioHelper2.getInstance().play(holder.item.mNativeUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
