/*
 * A MediaPlayer completion listener that reports status 0 (finished) to the stored callback when
 * playback reaches its end. The helper argument is ignored.
 */
package com.fz.childmodule.stage.weex.module;

import android.media.MediaPlayer;

public class WeexPlayerHelper$7 implements MediaPlayer.OnCompletionListener {
    public final WeexPlayerHelper.WeexPlayCallback callback;

    public WeexPlayerHelper$7(WeexPlayerHelper helper, WeexPlayerHelper.WeexPlayCallback callback) {
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        this.callback.onStatus(0);
    }
}
