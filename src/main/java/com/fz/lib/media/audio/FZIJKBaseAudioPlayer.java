/*
 * Wraps an IjkMediaPlayer for audio, turning its callbacks into numeric event codes passed to
 * playerListener along with this player. Preparation flows from onPrepared, either at once or
 * after a 500 ms timer, into handlePrepared, which sets prepared, reports it and, when autoPlay is
 * on, calls start. reset, stop and notifyError all cancel that timer and clear prepared, so a
 * pending hand-over is dropped. Here start only logs and getStartDelay returns 0, so by default
 * every prepare goes through the timer.
 */
package com.fz.lib.media.audio;

import android.content.Context;

import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.utils.FZMediaLog;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class FZIJKBaseAudioPlayer implements FZIPlayer, IMediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener {

    /**
     * Set to the runtime class's simple name in the constructor, so log lines name the subclass.
     */
    public String tag = "";
    public Context context;
    public IjkMediaPlayer player;
    public boolean looping = true;
    public boolean autoPlay = true;
    public boolean playing;
    public float volume = 1;
    public int currentState;
    public Timer timer;
    public TimerTask timerTask;
    public PlayerListener playerListener;
    /** The source is prepared, so start can play it. */
    public boolean prepared;
    /** The last known play position (ms), kept for resuming. */
    public int currentPosition;

    public FZIJKBaseAudioPlayer(Context context) {
        this.context = context;
        tag = getClass().getSimpleName();
    }


    @Override
    public void start(boolean cleanScreen) {
        FZMediaLog.i(tag, "start:" + (cleanScreen));
    }

    /** The source's length in milliseconds, 0 before one is opened. */
    @Override
    public int getDuration() {
        return player != null ? (int) player.getDuration() : 0;
    }

    @Override
    public void reset() {
        cancelTimer();
        prepared = false;
    }

    @Override
    public void stop() {
        FZMediaLog.i(tag, "stop");
        reset();
    }


    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        try {
            long position = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            // Remaining time in ms: duration 60000 and position 58000 give 2000, reporting 106;
            // position 30000 gives 30000, reporting 104.
            long p = duration - position;
            // Ending within 3 seconds of the duration counts as a real completion
            if (p <= 3000) {
                if (playerListener != null) {
                    playerListener.onPlayerEvent(106, null, this);
                }
            } else {
                if (playerListener != null) {
                    playerListener.onPlayerEvent(104, null, this);
                }
            }
        } catch (Exception e) {
            // A failure while reading position or duration is reported as 104 with the exception
            // message.
            FZMediaLog.i(tag, "onCompletion-error: " + e.getMessage());
            if (playerListener != null) {
                playerListener.onPlayerEvent(104, "onCompletion: " + e.getMessage(), this);
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // Any error kind not matched below keeps this default code.
        int code = 104;
        switch (what) {
            case IjkMediaPlayer.MEDIA_ERROR_IO:
            case IjkMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                code = 103;
                break;

            case IjkMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                code = 105;
                break;
        }
        if (playerListener != null) {
            // The listener's answer becomes the player's answer, and the raw what and extra values
            // travel as the message.
            return playerListener.onPlayerEvent(code, what + ":" + extra, this);
        }
        // With no listener the error is still reported to the player as handled.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (playerListener != null) {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                return playerListener.onPlayerEvent(102, null, this);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                return playerListener.onPlayerEvent(101, null, this);
            }
        }
        // Other info kinds, or any info with no listener, are returned as unhandled.
        return false;
    }

    @Override
    public void onPrepared(final IMediaPlayer mp) {
        try {
            if (getStartDelay() > 0) {
                handlePrepared(mp);
            } else {
                // Without a start delay, hand over the prepared player after 500 ms
                cancelTimer();
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handlePrepared(mp);
                    }
                };
                timer.schedule(timerTask, 500);
            }
        } catch (Exception e) {
            notifyError(104, "onPrepared", e.getMessage());
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (playerListener != null) {
            playerListener.onPlayerEvent(107, null, this);
        }
    }

    public void notifyError(int code, String tag, String message) {
        // The tag parameter hides the field; this.tag is the class log tag, while the parameter
        // names the failing step.
        FZMediaLog.i(this.tag, tag + "-error: " + message);
        reset();
        if (playerListener != null) {
            playerListener.onPlayerEvent(code, tag + "-error: " + message, this);
        }
    }

    public void handlePrepared(IMediaPlayer mp) {
        // Also cancels the timer that may have invoked this method, so a one-shot Timer is not
        // left waiting.
        cancelTimer();
        prepared = true;
        if (playerListener != null) {
            playerListener.onPlayerEvent(108, null, this);
        }
        if (autoPlay) {
            start(true);
        }
    }

    /**
     * Returning 0 sends each onPrepared through the 500 ms timer; a positive value hands over at
     * once.
     */
    public int getStartDelay() {
        return 0;
    }

    public void cancelTimer() {
        // timerTask is cancelled only when a timer exists, and each cancel sits in its own try so
        // one failing does not skip the other.
        if (timer != null) {
            try {
                timer.cancel();
                timer = null;
            } catch (Exception e) {
            }
            try {
                timerTask.cancel();
                timerTask = null;
            } catch (Exception e) {
            }
        }
    }
}
