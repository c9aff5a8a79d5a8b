/*
 * Once prepareAsync finishes, logs the duration and seeks to zero, so playback actually starts in
 * SeekCompleteListener rather than here.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.media.MediaPlayer;

import com.fz.lib.logger.FZLogger;

public class PreparedListener implements MediaPlayer.OnPreparedListener{
    public final DubbingAnalysisAudioPlayer player;

    public PreparedListener(DubbingAnalysisAudioPlayer player){
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        FZLogger.debug(player.tag, "准备完成，开始seek：" + mp.getDuration());
        mp.seekTo(0);
    }
}
