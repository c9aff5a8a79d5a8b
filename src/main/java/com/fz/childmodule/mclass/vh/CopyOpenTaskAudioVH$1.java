/*
 * Shows the length of the owning audio holder's clip once FZAudioHelper2 reports it, writing the
 * value as formatted seconds into that holder's durationView.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CopyOpenTaskAudioVH$1 implements FZAudioHelper2.WeexDurationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CopyOpenTaskAudioVH owner;

    public CopyOpenTaskAudioVH$1(CopyOpenTaskAudioVH copyOpenTaskAudioVH) {
        this.owner = copyOpenTaskAudioVH;
    }

    @Override
    public void onDuration(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 15781, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division by 1000 drops the remainder, so 65400 becomes 65 before
        // Utils.formatSeconds formats it.
        this.owner.durationView.setText(Utils.formatSeconds((int) (duration / 1000)));
    }
}
