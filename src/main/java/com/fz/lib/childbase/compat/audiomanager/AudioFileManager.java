/*
 * Records microphone audio to a file and plays a file back, through one shared instance from
 * getInstance. startRecording configures a reused MediaRecorder and starts a 200 ms Timer. Each
 * tick adds to recordMillis, turns the recorder's peak reading into a level from 0 to 7 and passes
 * both to onAudioMesageCallback. That method reports level changes to amplitudeCallback, or from
 * 51 seconds on reports the seconds beyond 50 to messageCallback. stopRecording cancels the timer
 * before releasing the recorder. startPlaying refuses while playing is set, and stopPlaying ends
 * playback, hands the player to the stored completion listener once and releases it.
 */
package com.fz.lib.childbase.compat.audiomanager;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import app.util.CommonHelper;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音播放管理类
 */

public class AudioFileManager {
    /**
     * Read by the PatchProxy.proxy guards in this class; when a guard reports isSupported, the
     * method returns the proxied result (or nothing) instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by startRecording and reused after reset(); stopRecording releases it and
     * sets it back to null, so the next recording builds a fresh one.
     */
    public MediaRecorder recorder = null;
    /**
     * Set only after the recorder has started and the timer is scheduled; while false, timer ticks
     * still add to recordMillis but report nothing.
     */
    public boolean recording = false;
    /**
     * Set by startPlaying only once playback has started; startPlaying refuses while it is true
     * and stopPlaying does nothing while it is false.
     */
    public boolean playing = false;


    /**
     * Elapsed recording time counted in 200 ms timer ticks rather than read from a clock; zeroed
     * by each successful startRecording.
     */
    public int recordMillis = 0;
    public static AudioFileManager instance;
    /**
     * Caller's completion listener for the current playback; stopPlaying invokes it once and then
     * clears it.
     */
    public MediaPlayer.OnCompletionListener completionListener;
    /**
     * Only logs recorder errors and changes no state, so recording stays true after an error.
     */
    public MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onError(MediaRecorder mediaRecorder, int what, int extra) {
            if (PatchProxy.proxy(new Object[]{mediaRecorder, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 27547, new Class[]{MediaRecorder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FZLogger.debug("AudioFileManager", "OnErrorListener onError");
        }
    };

    public View view;
    /**
     * Receives the level from a tick only when it differs from lastAmplitude and recording is
     * under 51000 ms.
     */
    public IAudioAmplitudeCallback amplitudeCallback;
    /**
     * Receives type 1 with the seconds past 50 once recording reaches 51000 ms.
     */
    public IAudioMesageCallback messageCallback;


    /**
     * Lazily creates the shared instance; the method is synchronized on the class, so concurrent
     * first calls get the same object.
     */
    public synchronized static AudioFileManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27536, new Class[0], AudioFileManager.class);
        if (proxyResult.isSupported) {
            return (AudioFileManager) proxyResult.result;
        }
        if (instance == null)
            instance = new AudioFileManager();
        return instance;

    }

    public int getRecordSeconds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27537, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Rounds to whole seconds, with exactly half rounding down: 1500 ms gives 1 and 1600 ms
        // gives 2.
        int result = recordMillis / 1000;
        if (recordMillis % 1000 > 500) {
            result += 1;
        }
        return result;

    }

    public MediaPlayer mediaPlayer;

    /**
     * Returns false for a null or empty path, or when configuring, preparing or starting the
     * recorder throws; on true the recording is running and the level timer is ticking.
     */
    public synchronized boolean startRecording(final String audioPath, final boolean isAmr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioPath, new Byte(isAmr ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27538, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (audioPath == null || audioPath.isEmpty()) {
            return false;
        }
        // A reused recorder must be reset() to its initial state before it can be configured
        // again.
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }
        if (audioPath.isEmpty()) {
            FZLogger.verbose("AudioFileManager", "startRecordAudioFile audioPath == null");
            return false;
        }
        FZLogger.verbose("AudioFileManager", "startRecordAudioFile audioPath:" + audioPath);
        try {
            // The AMR branch records narrowband mono at 8000 Hz; the other branch writes AAC in a
            // 3GPP container and keeps the recorder's defaults for rate and channels.
            if (isAmr) {
                recorder.setAudioSamplingRate(8000);
                recorder.setAudioEncodingBitRate(7950);
                recorder.setAudioChannels(1);
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            // The output file and listener are set before prepare(), and prepare() runs before
            // start(), as MediaRecorder's state order requires.
            recorder.setOutputFile(audioPath);
            recorder.setOnErrorListener(errorListener);
            recorder.prepare();
            recorder.start();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            return false;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return false;
        }
        // Counters are reset before the timer starts because its first tick runs at once and adds
        // to recordMillis; a lastAmplitude of -1 matches no level, so the first reading is always
        // reported.
        recordMillis = 0;
        lastAmplitude = -1;
        startAmplitudeTimer();
        recording = true;
        FZLogger.verbose("AudioFileManager", "startRecordAudioFile success");
        return true;
    }

    /**
     * Shared by startAmplitudeTimer and stopRecordTimer; the Timer is kept across tasks until
     * stopRecordTimer cancels and clears it.
     */
    public Timer timer;
    public TimerTask timerTask;


    public synchronized void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The timer is cancelled first, so no tick reads the recorder while it is being stopped
        // and released.
        stopRecordTimer();
        if (recording && recorder != null) {

            // stop() throws when no valid audio was captured, for example right after start(); the
            // exception is swallowed so the recorder is still reset and released.
            try {
                recorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        // Cleared unconditionally, which also makes any later tick's onAudioMesageCallback return
        // early.
        recording = false;
        FZLogger.verbose("AudioFileManager", "stopRecordAudioFile success");
    }

    /**
     * Cancelling a Timer ends its thread and discards its scheduled tasks; both references are
     * nulled so startAmplitudeTimer builds a new Timer next time.
     */
    private void stopRecordTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Path of the file being played; startPlaying sets it before preparing and stopPlaying resets
     * it to the empty string.
     */
    public String audioPath = "";
    /**
     * Last level passed to amplitudeCallback; -1 means none has been sent yet.
     */
    public int lastAmplitude = -1;

    public final void startAmplitudeTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cancelled Timer can't schedule again, which is why stopRecordTimer nulls it; an
        // existing one is reused here.
        if (timer == null) {
            timer = new Timer();
        }

        timerTask = new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27548, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int amplitude = 0;
                // Starting value kept when there is no recorder or getMaxAmplitude throws; on its
                // own it gives level ceil(0.916) = 1.
                float db = 0.3926991f;
                if (recorder != null) {
                    try {
                        // Scales the peak reading by 2.3561947 / 32768 and then adds the offset,
                        // so a reading of 16384 gives about 1.1781 + 0.3927 = 1.5708.
                        db = recorder.getMaxAmplitude() * 2.3561947f / 32768.0f;
                        db += 0.3926991f;
                    } catch (IllegalStateException ignored) {
                    }
                }

                // Positive values are capped at 2.7488937 and non-positive ones are held no lower
                // than -0.18; a reading of 32768 gives about 2.7488938 and is capped.
                db = Math.min(2.7488937f, db > 0 ? db : Math.max(db, -0.18f));
                // Only a positive db yields a level, ceil(7 * db / 3): 1.5708 gives ceil(3.665) =
                // 4 and the cap gives ceil(6.414) = 7; otherwise the level stays 0.
                if (db > 0) {
                    amplitude = (int) Math.ceil(7 * db / 3.0f);
                }
                final int finalAmplitude = amplitude;
                // Runs on the Timer's own thread, so recordMillis changes and both callbacks fire
                // off the main thread.
                recordMillis += 200;
                onAudioMesageCallback(recordMillis, finalAmplitude);
            }
        };
        // The first tick runs at once and then one runs every 200 ms, so recordMillis reads 200
        // after the first tick.
        timer.schedule(timerTask, 0, 200);
    }

    /**
     * Ignores ticks while not recording. From 51000 ms on it only sends messages, so level updates
     * stop.
     */
    private void onAudioMesageCallback(int recordMillis, int finalAmplitude) {
        if (PatchProxy.proxy(new Object[]{new Integer(recordMillis), new Integer(finalAmplitude)}, this, changeQuickRedirect, false, 27542, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!recording) {
            return;
        }
        if (recordMillis >= 51000 && messageCallback != null) {
            // past the recording limit: report the seconds over it
            int timeout = recordMillis / 1000;
            // Same rounding as getRecordSeconds: 51000 ms gives 51 and so timeout 1, while 51600
            // ms gives 52 and so timeout 2.
            if (recordMillis % 1000 > 500) {
                timeout += 1;
            }
            timeout = timeout - 50;
            // Ticks arrive every 200 ms but the rounded second changes about once a second, so the
            // message goes out only when timeout moves.
            if (this.timeMount != timeout) {
                FZLogger.verbose("AudioFileManager", CommonHelper.newBuilderOf("onAudioMesageCallback timeMount：").append(timeMount).toString());
                messageCallback.onMessage(1, timeout);
                this.timeMount = timeout;
            }
            return;
        }

        if (amplitudeCallback != null) {
            if (lastAmplitude != finalAmplitude) { // notify only when the level changes
                lastAmplitude = finalAmplitude;
                amplitudeCallback.onAmplitude(finalAmplitude);

            }
        }
    }

    /**
     * Last over-limit seconds value sent to messageCallback; onAudioMesageCallback compares
     * against it to skip repeats.
     */
    public int timeMount;

    /**
     * Does nothing unless playing. Otherwise it clears playing and audioPath first, then gives the
     * stored completion listener the still-live player before stopping and releasing it, and drops
     * the player so startPlaying creates a new one.
     */
    public synchronized void stopPlaying() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!playing) {
            return;
        }
        playing = false;
        audioPath = "";
        if (mediaPlayer != null) {
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
                completionListener = null;
            }
            // Errors from a player in the wrong state are ignored; the reference is dropped either
            // way.
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (IllegalStateException e) {

            }

            mediaPlayer = null;
        }

    }

    /**
     * Returns false while a playback is running, so callers must stopPlaying first, and also when
     * the source can't be set or prepared; prepare() is synchronous, so the call blocks until the
     * file is ready.
     */
    public synchronized boolean startPlaying(String audioPath, final MediaPlayer.OnCompletionListener completion, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioPath, completion, view}, this, changeQuickRedirect, false, 27544, new Class[]{String.class, MediaPlayer.OnCompletionListener.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (playing) {
            FZLogger.debug("AudioFileManager", "startPlayFile is playing");
            return false;
        }
        // Stored before playback starts so that stopPlaying, which the completion handler calls,
        // can find it.
        completionListener = completion;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset() returns a reused player to the idle state so that setDataSource is allowed
            // again.
            mediaPlayer.reset();
        }

        try {
            this.audioPath = audioPath;
            mediaPlayer.setDataSource(audioPath);
            // On natural completion, stopPlaying first invokes and clears completionListener, so
            // this calls completion only if stopPlaying did not already invoke it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 27549, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    stopPlaying();
                    if (completion != null && completionListener == completion) {
                        completion.onCompletion(mediaPlayer);
                    }

                }
            });

            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            return false;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
        // playing is set only after start() succeeds; a failure above leaves it false.
        this.view = view;
        playing = true;
        return true;
    }

    /**
     * Stops the audio playing (the same as {@link #stopPlaying()}).
     */
    public void stop() {
        stopPlaying();
    }
}
