/*
 * A lazily created singleton whose methods each pass straight through to the FZAudioHelper2
 * singleton, covering file playback, raw playback, pause and release. play forwards to playFile,
 * and stop calls release on FZAudioHelper2. It holds no playback state of its own.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class FZAudioHelper {
    public static FZAudioHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZAudioHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27976, new Class[0], FZAudioHelper.class);
        if (proxy.isSupported) {
            return (FZAudioHelper) proxy.result;
        }
        if (instance == null) {
            synchronized (FZAudioHelper.class) {
                instance = new FZAudioHelper();
            }
        }
        return instance;
    }

    public void playFile(Context context, String path, int option) {
        // The context reaches only the patch redirect; playback uses just the path and option.
        if (PatchProxy.proxy(new Object[]{context, path, new Integer(option)}, this, changeQuickRedirect, false, 27977, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZAudioHelper2.getInstance().playFileAudio(path, option);
    }

    public void playRaw(Context context, int rawResId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(rawResId)}, this, changeQuickRedirect, false, 27979, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The resource id goes to playAssetAudio with null as the last argument.
        FZAudioHelper2.getInstance().playAssetAudio(context, rawResId, null);
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZAudioHelper2.getInstance().release();
    }

    /** Pauses the sound playing. */
    public void pause() {
        FZAudioHelper2.getInstance().pause();
    }

    public void play(Context context, String path, int option) {
        // This goes through playFile, so a patch redirect on playFile also covers this call.
        playFile(context, path, option);
    }

    /**
     * Stops the sound playing, as {@link #stop()} does.
     */
    public void release() {
        stop();
    }
}
