/*
 * Load-complete listener for the activity's SoundPool: once the finish sound has loaded, it plays
 * it a single time.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpEnd;

import android.media.SoundPool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 音频加载完成后立即播放
public class WarmUpEndActivity$1 implements SoundPool.OnLoadCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WarmUpEndActivity activity;

    public WarmUpEndActivity$1(WarmUpEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (PatchProxy.proxy(new Object[]{soundPool, new Integer(sampleId), new Integer(status)}, this, changeQuickRedirect, false, 22534, new Class[]{SoundPool.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Plays the activity's soundId, not the sampleId argument, once at full left and right
        // volume, priority 0, no loop and normal rate.
        activity.soundPool.play(activity.soundId, 1f, 1f, 0, 0, 1);
    }
}
