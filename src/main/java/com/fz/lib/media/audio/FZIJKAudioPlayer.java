/*
 * Adapts an inherited underlying player: it starts the player only once prepared, seeks back to
 * the remembered position, and fully releases the player on reset while giving up audio focus.
 */
package com.fz.lib.media.audio;

import android.content.Context;
import android.media.AudioManager;

import com.fz.lib.media.utils.FZMediaLog;

public class FZIJKAudioPlayer extends FZIJKBaseAudioPlayer {
    public FZIJKAudioPlayer(Context context) {
        super(context);
    }


    /**
     * Runs the base start first. Nothing happens while the player is not prepared, and any failure
     * is reported with code 104.
     */
    @Override
    public void start(boolean requestFocus) {
        super.start(requestFocus);
        try {
            if (!prepared)
                return;
            if (player != null) {
                if (requestFocus && currentPosition > 0) {
                    player.seekTo(currentPosition);
                }
                player.start();
            }
        } catch (Exception e) {
            notifyError(104, "start", e.getMessage());
        }
    }

    @Override
    public int getDuration() {
        if (player != null)
            return (int) player.getDuration();
        return 0;
    }


    /**
     * Stops, resets and releases the player, falling back to release alone if a step throws. The
     * player is set to null either way, so later calls see no player.
     */
    @Override
    public void reset() {
        super.reset();
        if (null != player) {
            try  {
                player.stop();
                player.reset();
                player.release();
                player = null;
            } catch (Exception e) {
                try {
                    player.release();
                } catch (Exception e1) {
                    FZMediaLog.i("TAG", e1.toString());
                }
            }
        }
        try {
            if (context != null)
                ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        } catch (Exception e) {

        }

        player = null;

    }


    /**
     * Caches the reading in currentPosition so the last value survives reset and start can seek
     * back to it.
     */
    public int getCurrentPosition() {
        if (player != null)
            currentPosition = (int) player.getCurrentPosition();
        return currentPosition;
    }
}
