/*
 * Starts playback whenever a seek finishes, whether it is PreparedListener's initial seek or a
 * seek bar release. It then starts the progress thread, marks the view as playing, shows the stop
 * button and reports onPlayStart.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.media.MediaPlayer;
import android.view.View;

import com.fz.lib.logger.FZLogger;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener{

    public final DubbingAnalysisAudioPlayer player;

    public SeekCompleteListener(DubbingAnalysisAudioPlayer player){
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        FZLogger.debug(player.tag, "seek完成，开始播放");
        mp.start();
        player.startProgressUpdates();
        player.playing = true;
        player.playButton.setVisibility(View.GONE);
        player.stopButton.setVisibility(View.VISIBLE);
        if (player.statusListener != null) {
            player.statusListener.onPlayStart();
        }
    }
}
