/*
 * Plays audio with no view through an Android MediaPlayer, relying on the base class's prepare,
 * completion and error handling. open() drops any current player, takes audio focus, builds a new
 * MediaPlayer wired to the base listeners and prepares it asynchronously. Once it is prepared, the
 * base calls start(true), which seeks to the kept position and plays. opened, position and
 * dataSource are shared state: setSource clears opened so play() reopens, and getCurrentPosition
 * and seekTo refresh position for later resumes. Failures go through notifyError, which releases
 * the player.
 */
package com.fz.lib.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

/**
 * 没有界面的播放器，只有音频
 */
public class FZAudioPlayer extends FZBasePlayer {
    public FZAudioPlayer(Context context) {
        super(context);
    }

    @Override
    public void open(final String dataSource, int position) {
        super.open(dataSource, position);
        // A null source only logs; the state and any current player are left untouched.
        if (dataSource == null)
            return;
        opened = true;
        this.position = position;
        this.dataSource = dataSource;
        // Tears down any previous player and pending prepare timer first, so only one MediaPlayer
        // exists. The fields set just above survive this, because release does not touch them.
        release();
        try {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            mediaPlayer = new MediaPlayer();
            if (wakeLockEnabled) {
                mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            }
            // Marks the opening phase; the prepared callback later sets 2 and start sets 3.
            playState = 1;
            if (listener != null) {
                listener.onPlayerEvent(109, null, this);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // All listeners are attached before prepareAsync, so the prepared or error callback
            // cannot be missed.
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            notifyError(104, "open", e.getMessage());
        }

    }

    /** Sets the audio to play next; {@link #play(boolean)} opens it. */
    public void setSource(String source) {
        dataSource = source;
        opened = false;
    }

    /**
     * Plays the source set: opens it from the start (playing once prepared) if it isn't open yet, else
     * starts it again, at its kept position when exactly.
     */
    public void play(boolean exactly) {
        // Example: setSource(url) then play(true) opens url at 0 with autoStart on. A later
        // play(true) after pause resumes at position, which only open, seekTo and
        // getCurrentPosition update.
        if (!opened) {
            autoStart = true;
            open(dataSource, 0);
        } else {
            start(exactly);
        }
    }

    @Override
    public void start(boolean exactly) {
        super.start(exactly);
        try {
            // Does nothing until a source has been opened or marked opened.
            if (!opened)
                return;
            // Skips a player that is already playing, so repeated start calls neither restart it
            // nor seek it.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                // Example: after open(url, 5000), the prepared callback calls start(true), which
                // seeks to 5000 before starting. With position 0 it plays from the start.
                if (exactly && position > 0) {
                    mediaPlayer.seekTo(position);
                }
                mediaPlayer.start();
                playState = 3;
            }
        } catch (Exception e) {
            notifyError(104, "start", e.getMessage());
        }
    }

    @Override
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void pause() {
        super.pause();
        try {
            // The state is set to paused even when nothing is playing or no player exists.
            playState = 4;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            notifyError(104, "pause", e.getMessage());
        }
    }

    @Override
    public void release() {
        super.release();
        if (mediaPlayer != null) {
            try {
                playState = 0;
                // If stop, reset or release throws, the fallback below still tries to release the
                // native player.
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                try {
                    mediaPlayer.release();
                } catch (Exception e2) {
                }
            }
        }
        // Skipped after destroy(), which clears context.
        if (context != null)
            try {
                ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
            } catch (Exception e) {
            }
        // Also clears the reference when the teardown above threw.
        mediaPlayer = null;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            // Caches the live position so a later start(true) resumes from it; with no player, the
            // last cached value is returned.
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public void seekTo(int time) {
        try {
            // With no player, the seek is dropped and position stays unchanged.
            if (mediaPlayer != null) {
                super.seekTo(time);
                position = time;
                mediaPlayer.seekTo(time);
            }
        } catch (Exception e) {
            notifyError(104, "seekTo", e.getMessage());
        }
    }


}
