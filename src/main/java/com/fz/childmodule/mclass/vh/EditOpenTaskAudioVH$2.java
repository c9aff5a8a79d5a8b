/*
 * Receives an audio duration in milliseconds from FZAudioHelper2 and shows it, as whole seconds,
 * in the holder's duration view.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditOpenTaskAudioVH$2 implements FZAudioHelper2.WeexDurationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditOpenTaskAudioVH holder;

    public EditOpenTaskAudioVH$2(EditOpenTaskAudioVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDuration(long duration)
    {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 15816,
                new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // The integer division truncates, so 65,400 ms gives 65 seconds, which Utils.formatSeconds
        // turns into the displayed text.
        holder.durationView.setText(Utils.formatSeconds((int)(duration / 1000L)));
    }
}
