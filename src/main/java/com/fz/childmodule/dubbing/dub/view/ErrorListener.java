/*
 * Logs a playback error and clears playing so the progress thread stops. Returning false lets
 * MediaPlayer go on to call CompletionListener, which resets the buttons.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.media.MediaPlayer;

import com.fz.lib.logger.FZLogger;

public class ErrorListener implements MediaPlayer.OnErrorListener{
    public final DubbingAnalysisAudioPlayer player;

    public ErrorListener(DubbingAnalysisAudioPlayer player){
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        FZLogger.debug(player.tag, "播放时发生错误");
        player.playing = false;
        return false;
    }
}
