/*
 * Holds the state and MediaPlayer callback handling that a subclass such as FZAudioPlayer builds
 * on. The subclass overrides open, start, pause, release, seekTo and getDuration, and calls the
 * base versions of most of them for logging and timer cleanup. The callbacks turn MediaPlayer
 * prepare, info, seek, completion and error reports into integer events for a single
 * PlayerListener, and they update playState. Preparation ends in startPrepared, which plays
 * automatically when autoStart is set, possibly after a 500 ms timer if the duration is not known
 * yet. release cancels that timer, and notifyError both releases the player and reports the
 * failure.
 */
package com.fz.lib.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.fz.lib.media.utils.FZMediaLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放器的基类
 */
public class FZBasePlayer implements FZIPlayer, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    public boolean wakeLockEnabled;
    public MediaPlayer mediaPlayer;
    public Context context;
    /**
     * 存放当前的日志TAG
     */
    public String tag = "";
    public boolean muted;
    public String dataSource;
    public boolean looping;
    public PlayerListener listener;
    /**
     * 真正播放用的指针
     */
    public int position;
    /**
     * Starts true, so start() is not blocked before the first open; setSource and setOpened can
     * clear it to force a reopen.
     */
    public boolean opened = true;
    /**
     * 是否在准备好之后自动播放
     */
    public boolean autoStart = true;

    /**
     * Set as playback moves on: 0 released, 1 opening, 2 prepared, 3 started, 4 paused, 9
     * completed within 3 s of the end, -1 failed.
     */
    public int playState = 0;
    /**
     * Timer and task for a delayed prepare; both are null when nothing is pending.
     */
    public Timer timer;
    public TimerTask timerTask;

    public FZBasePlayer(Context context) {
        this.context = context;
        tag = this.getClass().getSimpleName();
    }

    /**
     * 打开准备播放的数据源
     */
    public void open(final String dataSource, int position) {
        FZMediaLog.i(tag, "open:" + dataSource + ": " + position);
    }

    /**
     * 从头开始播放
     */
    public void openFromStart(final String dataSource) {
        open(dataSource, 0);
    }

    /**
     * 这个是开始播放
     */
    public void start(boolean resume) {
        FZMediaLog.i(tag, "start:" + resume);
    }

    /**
     * 暂停
     */
    public void pause() {
        FZMediaLog.i(tag, "pause");
    }

    public void stop() {
        FZMediaLog.i(tag, "stop");
        // stop only logs and then releases; nothing else tells the two apart here.
        release();
    }

    /**
     * 仅仅是释放MediaPlayer，资源依旧保存
     */
    public void release() {
        cancelTimer();
    }

    public void destroy() {
        FZMediaLog.i(tag, "destory");
        release();
        // With context null, setMute returns early and a subclass release skips giving up audio
        // focus.
        context = null;
        mediaPlayer = null;
    }

    /**
     * @param isMute true=mute;false=unmute
     */
    public void setMute(boolean isMute) {
        // The flag is kept even when no player exists yet; in that case no volume is applied.
        muted = isMute;
        try {
            if (mediaPlayer == null || context == null)
                return;
            if (isMute) {
                mediaPlayer.setVolume(0, 0);
            } else {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Unmuting scales to the system music volume; for example, current 5 of max 15
                // gives 0.33 on both channels.
                float volume = currentVolume / maxVolume;
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            FZMediaLog.i(tag, "setIsMute-error: " + e.getMessage());
        }
    }

    public void seekTo(int time) {
        FZMediaLog.i(tag, "seekTo: " + time);
    }

    public int getDuration() {
        return 0;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            int curDuration = mp.getCurrentPosition();
            // A completion within 3000 ms of the end counts as finished. Duration 60000 at
            // position 58500 leaves 1500, so event 106 is sent; at position 30000 it leaves 30000,
            // so event 104 is sent with state -1.
            if (mp.getDuration() - curDuration <= 3000) {
                playState = 9;
                if (listener != null) {
                    listener.onPlayerEvent(106, null, this);
                }
            } else {
                playState = -1;
                if (listener != null) {
                    listener.onPlayerEvent(104, null, this);
                }
            }
        } catch (Exception e) {
            FZMediaLog.i(tag, "onCompletion-error: " + e.getMessage());
            playState = -1;
            if (listener != null) {
                listener.onPlayerEvent(104, "onCompletion: " + e.getMessage(), this);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playState = -1;
        // Unsupported media maps to 105, I/O errors and timeouts map to 103, and anything else
        // stays 104; the raw what:extra pair becomes the message.
        int code = 104;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                code = 105;
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                code = 103;
                break;
        }
        if (listener != null) {
            return listener.onPlayerEvent(code, what + ":" + extra, this);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion; when a listener is set, its answer decides instead.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    return listener.onPlayerEvent(102, null, this);
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    return listener.onPlayerEvent(101, null, this);
            }
        }
        // Other info codes, or a missing listener, report the info as unhandled.
        return false;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        try {
            // The base getDuration returns 0, so without an override every prepare goes through
            // the delayed path.
            if (getDuration() > 0) {
                startPrepared(mp);
                return;
            }
            // 时长还未就绪，延迟500ms后再处理
            cancelTimer();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    startPrepared(mp);
                }
            };
            // Fires once, and startPrepared then proceeds even if the duration is still unknown.
            timer.schedule(timerTask, 500);
        } catch (Exception e) {
            notifyError(104, "onPrepared", e.getMessage());
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener != null) {
            listener.onPlayerEvent(107, null, this);
        }
    }

    public void notifyError(int code, String action, String message) {
        FZMediaLog.i(tag, action + "-error: " + message);
        // Releasing before notifying means a reopen from the listener callback is not undone by
        // this release.
        playState = -1;
        release();
        if (listener != null) {
            listener.onPlayerEvent(code, action + "-error: " + message, this);
        }
    }

    public void startPrepared(MediaPlayer mp) {
        // Clears the timer fields, so a pending delayed call cannot prepare a second time.
        cancelTimer();
        playState = 2;
        if (listener != null) {
            listener.onPlayerEvent(108, null, this);
        }
        // Looping is applied only here, so setLooping after preparation takes effect only at the
        // next open.
        if (looping) mp.setLooping(true);
        if (autoStart) {
            // start(true) lets the subclass seek to the kept position before playing.
            start(true);
        }
    }

    public void cancelTimer() {
        // Each cancel is in its own try, so a failure on the timer still lets the task be
        // cancelled.
        if (this.timer != null) {
            try {
                this.timer.cancel();
                this.timer = null;
            } catch (Exception e) {
            }
            try {
                this.timerTask.cancel();
                this.timerTask = null;
            } catch (Exception e) {
            }
        }
    }

    /** The player's current state code (as sent to the listener). */
    public int getPlayState() {
        return playState;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public boolean isOpened() {
        return opened;
    }

    public String getDataSource() {
        return dataSource;
    }

    /** Start playing as soon as the source is prepared. */
    public void setAutoPlayAfterPrepared(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /** Opens the source and plays it from the start. */
    public void start(String dataSource) {
        open(dataSource, 0);
    }

    /** Opens the source and plays it from position (ms). */
    public void start(String dataSource, int position) {
        open(dataSource, position);
    }
}
