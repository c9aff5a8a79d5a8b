/*
 * A MediaPlayer error listener that reports status 2 to the stored callback, whatever the error
 * codes are.
 */
package com.fz.childmodule.stage.weex.module;

import android.media.MediaPlayer;

public class WeexPlayerHelper$8 implements MediaPlayer.OnErrorListener {
    public final WeexPlayerHelper.WeexPlayCallback callback;

    public WeexPlayerHelper$8(WeexPlayerHelper helper, WeexPlayerHelper.WeexPlayCallback callback) {
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.callback.onStatus(2);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
