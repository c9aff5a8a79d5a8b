/*
 * Click listener for the audio holder's play area. It plays the owner's audioUrl through the
 * shared FZAudioHelper2 instance and then records the click with Sensors Data analytics.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CopyOpenTaskAudioVH$2 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CopyOpenTaskAudioVH owner;

    public CopyOpenTaskAudioVH$2(CopyOpenTaskAudioVH copyOpenTaskAudioVH) {
        this.owner = copyOpenTaskAudioVH;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch handles the call, playback is skipped but the click is still
        // tracked, so every click is recorded.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15782, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // audioUrl is read at click time rather than when the listener was built, so it follows
        // the latest updateView.
        FZAudioHelper2.getInstance().play(this.owner.audioUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
