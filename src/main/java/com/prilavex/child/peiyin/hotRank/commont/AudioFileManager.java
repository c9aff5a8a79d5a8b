/*
 * Records microphone audio to a file and plays audio files back, through one shared instance that
 * is built on first use. A successful startRecordAudioFile starts a Timer that fires every 200 ms.
 * On each tick it adds to the recorded length and samples the recorder's peak amplitude, turning
 * it into a level from 0 to 5. onAudioMesageCallback then sends level changes to the amplitude
 * callback, or from 51 seconds on a per-second count to the message callback. stopRecordAudioFile
 * cancels the timer and releases the recorder. Playback keeps its own MediaPlayer and mPlaying
 * flag, so startPlayAudioFile refuses to start until stopPlayAudioFile has been called.
 */
package com.prilavex.child.peiyin.hotRank.commont;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import com.prilavex.child.peiyin.view.CLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioFileManager {

    private static final String TAG = "AudioFileManager";
    /**
     * Single shared instance, built on the first getInstance call.
     */
    private static AudioFileManager mAudioFileManager = null;
    private MediaRecorder mMediaRecorder = null;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Set only after a successful start; both the timer callbacks and stopRecordAudioFile check
     * it.
     */
    private boolean mRecording = false;
    private boolean mPlaying = false;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Recorded length in milliseconds. It grows by SPACE on each timer tick on the Timer thread
     * rather than being measured from a clock.
     */
    private int mRecordLen = 0;
    private IAudioMesageCallback audioMesssageCallback;
    private IAudioAmplitudeCallback amplitudeCallback;
    private View view;
    private static final int MSG_TIME_CODE = 1;
    /**
     * Timer period in milliseconds, and also the amount added to mRecordLen on each tick.
     */
    private static final int SPACE = 200;
    private static final float minAngle = 0.3926991f;
    private static final float DROPOFF_STEP = 0.18f;
    private static final float maxAngle = 2.7488937f;
    /**
     * Last level sent to the amplitude callback. It is -1 at each start, so the first computed
     * level is always sent.
     */
    private int mLevel = -1;
    /**
     * Last second count sent to the message callback, so that each count goes out only once.
     */
    private int timeMount;



    /**
     * synchronized so that two first callers can't build two instances.
     */
    synchronized public static AudioFileManager getInstance() {
        if (mAudioFileManager == null) {
            mAudioFileManager = new AudioFileManager();
        }

        return mAudioFileManager;
    }

    private AudioFileManager() {}
    
    public void setAudioAmplitude(IAudioAmplitudeCallback audioAmplitude) {
        this.amplitudeCallback = audioAmplitude;
    }
    
    public void setAudioMesageCallback(IAudioMesageCallback audioMesssageCallback) {
        this.audioMesssageCallback = audioMesssageCallback;
    }

    public int getRecordLen() {
        return getSecFromMillSec(mRecordLen);
    }

    /**
     * Rounds milliseconds to seconds, with exactly half rounding down: 1500 gives 1, 1501 gives 2
     * and 400 gives 0.
     */
    private int getSecFromMillSec(int mRecordLen) {
        int recordSec = mRecordLen / 1000;
        if (mRecordLen % 1000 > 500) {
            recordSec = recordSec + 1;
        }
        return recordSec;
    }

    private MediaRecorder.OnErrorListener onErrorListener = new MediaRecorder.OnErrorListener() {
        public void onError(MediaRecorder mr, int what, int extra) {
            CLog.d(TAG, "OnErrorListener onError");
        }
    };

    /**
     * Returns false for a null or empty path, or if any recorder setup step throws. On success,
     * the length and level are reset before the timer starts.
     */
    synchronized public boolean startRecordAudioFile(String audioPath) {
        if(audioPath == null || audioPath.isEmpty()){
            return false;
        }

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        if (audioPath != null && !audioPath.isEmpty()) {
            CLog.v(TAG, "startRecordAudioFile audioPath:" + audioPath);
            try {
                // The MediaRecorder setters run in the order source, format, encoder, file, all
                // before prepare and start, which is the order MediaRecorder requires.
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setOutputFile(audioPath);
                mMediaRecorder.setOnErrorListener(onErrorListener);
                mMediaRecorder.prepare();
                mMediaRecorder.start();
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                e.printStackTrace();
                // reset puts the recorder back in its idle state so that the next start can
                // configure it again.
                mMediaRecorder.reset();
                return false;
            }

            mRecordLen = 0;
            mLevel = -1;
            startTimer();
            mRecording = true;
            CLog.v(TAG, "startRecordAudioFile success");
        } else {
            CLog.v(TAG, "startRecordAudioFile audioPath == null");
            return false;
        }
        
        return true;
    }
    
    synchronized public void stopRecordAudioFile() {
        CLog.v(TAG, "stopRecordAudioFile");

        CLog.v(TAG, "stopRecordAudioFile1");
        stopTimer();

        // The recorder is only stopped while recording; after a failed start it is reset, kept and
        // reused by the next start.
        if (mRecording && mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            }catch (Exception e){
                e.printStackTrace();
            }
            mMediaRecorder.release();

            // Dropped even if stop threw, so the next start builds a fresh recorder.
            mMediaRecorder = null;
        }
        mRecording = false;

        CLog.v(TAG, "stopRecordAudioFile success");
    }
    
    
    /**
     * A Timer is built only if none exists; each start schedules a new task on it.
     */
    private void startTimer(){
        if (mTimer == null) {
            mTimer = new Timer();
        }

        mTimerTask = new TimerTask() {
            public void run() {
                // i is the needle angle: minAngle plus a share of 2.3561947 in proportion to the
                // peak amplitude over 32768. For example, a peak of 16384 gives 0.3927 + 1.1781 =
                // 1.5708, which falls in level 3. A peak of 0, or a getMaxAmplitude call that
                // throws, leaves i at minAngle, which is level 1.
                float i = minAngle;
                int mlevel = 0;
                float g = 0;
                if (mMediaRecorder != null) {
                    try {
                        float newsource = (2.3561947f * mMediaRecorder
                                .getMaxAmplitude()) / 32768f;
                       
                        i = minAngle + newsource;
                    } catch (IllegalStateException e) {
                       
                    }
                    
                }
                
                float result = i < g ? g - DROPOFF_STEP : i;
                // Capped at maxAngle: a peak of 32767 gives about 2.7489, which is held to
                // maxAngle and maps to level 5.
                g = Math.min(maxAngle, Math.max(i, result));
                g = g > 0 ? g : 0;
                if (g <= 0) {
                    mlevel = 0;
                } else if (g > 0 && g <= 0.8){
                    mlevel = 1;
                } else if (g > 0.8 && g <= 1.5){
                    mlevel = 2;
                } else if (g > 1.5 && g <= 2){
                    mlevel = 3;
                } else if (g > 2 && g <= 2.5){
                    mlevel = 4;
                } else if (g > 2.5 && g <= 3){
                    mlevel = 5;
                }
                // The first tick runs with no delay, so the first callback already reports 200 ms.
                mRecordLen += SPACE;
                onAudioMesageCallback(mRecordLen, mlevel);
            }
        };
        
        mTimer.schedule(mTimerTask, 0, SPACE);
    }
    
    /**
     * Runs on the Timer thread, so the listeners must move any UI work to the main thread
     * themselves.
     */
    private void onAudioMesageCallback(int recordLen, int mlevel) {
        if (mRecording) {
            // From 51000 ms on, only the message callback is used, and sec counts from the
            // fifty-second mark. 51000 ms rounds to 51 and sends 1; 51400 still rounds to 51 and
            // is skipped as a repeat; 51600 rounds to 52 and sends 2.
            if (recordLen >= 51000 && audioMesssageCallback != null) {
                int sec = getSecFromMillSec(recordLen) - 50;
                if (timeMount != sec) {
                    CLog.v(TAG, "onAudioMesageCallback timeMount：" + timeMount);
                    audioMesssageCallback.onAudioMesageCallback(MSG_TIME_CODE, sec);
                    timeMount = sec;
                }
            } else if (amplitudeCallback != null) {
                // Sends only when the level changes, so a steady level produces a single callback.
                if (mLevel != mlevel) {
                    mLevel = mlevel;
                    amplitudeCallback.onAudioAmplitude(mLevel);
                }
            }
        }
    }
    
    /**
     * Cancelling the Timer ends its thread. Both fields are nulled so that startTimer builds fresh
     * ones.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
    
    public interface MediaCompletionListener{
        void onCompletionListener(MediaPlayer.OnCompletionListener listener, View v);
    }
    
    /**
     * Returns false while an earlier playback is still marked as playing. The flag is cleared only
     * by stopPlayAudioFile, not on completion, so callers must stop before starting again. Any
     * setup exception also returns false and leaves mPlaying unset.
     */
    synchronized public boolean startPlayAudioFile(String filePath, final MediaPlayer.OnCompletionListener onCompletionListener, View v){
        if (mPlaying) {
            CLog.d(TAG, "startPlayFile is playing");
            return false;
        } else {
           if (mMediaPlayer == null) {
               mMediaPlayer = new MediaPlayer();
           } else {
               mMediaPlayer.reset();
           }
           
           try {
                // A player left over from a failed setup is reset above and reused here.
                mMediaPlayer.setDataSource(filePath);
                mMediaPlayer.setOnCompletionListener(onCompletionListener);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            // Kept so that getView can tell a caller which view started the current playback.
            this.view = v;

            mPlaying = true;
            return true;
        }
    }
    
    /**
     * Not synchronized; it reads the flag that start sets and stop clears.
     */
    public boolean isPlaying() {
        return mPlaying;
    }
    
    /**
     * Stops, resets and releases the player. An IllegalStateException from any of these steps is
     * ignored and the player is dropped anyway, so the next start builds a new one.
     */
    synchronized public void stopPlayAudioFile() {
        if (mPlaying && mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (IllegalStateException e) {
            }
            mMediaPlayer = null;
        }
        
        mPlaying = false;
    }


    public View getView() {
        return view;
    }
}
