/*
 * Returns the player view to its stopped look when playback ends. It clears the playing flag,
 * which also ends any progress polling thread, swaps the buttons back, rewinds the seek bar and
 * tells the listener. It also runs after an error, because ErrorListener returns false.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.media.MediaPlayer;
import android.view.View;

public class CompletionListener implements MediaPlayer.OnCompletionListener{

    public final DubbingAnalysisAudioPlayer player;

    public CompletionListener(DubbingAnalysisAudioPlayer player){
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.playing = false;
        player.playButton.setVisibility(View.VISIBLE);
        player.stopButton.setVisibility(View.GONE);
        if (player.seekBar != null) {
            player.seekBar.setProgress(0);
        }
        if (player.statusListener != null) {
            player.statusListener.onPlayComplete();
        }
    }
}
