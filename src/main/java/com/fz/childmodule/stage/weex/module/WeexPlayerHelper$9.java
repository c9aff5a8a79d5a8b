/*
 * A prepared listener that starts the helper's shared mediaPlayer field, not the player passed in,
 * once preparation finishes.
 */
package com.fz.childmodule.stage.weex.module;

import android.media.MediaPlayer;

public class WeexPlayerHelper$9 implements MediaPlayer.OnPreparedListener {
    public final WeexPlayerHelper helper;

    public WeexPlayerHelper$9(WeexPlayerHelper helper) {
        this.helper = helper;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mp) {
        this.helper.mediaPlayer.start();
    }
}
