/*
 * Background service that plays a list of audio items through one lazily created player, reacting
 * to the player's event callbacks to decide what to play next and passing status, progress and
 * per-audio state to registered listeners. play() and startPlayback() open currentAudio, and
 * onPlayerEvent then drives two self-reposting handler tasks: a 500 ms progress tick that also
 * writes listening history, and a 5 s tick that adds to a total play time kept in preferences. On
 * completion, playMode selects repeat, next-in-list or random, and playback stops on items that
 * need buying or are neither bought nor auditions. Clients reach the instance through AudioBinder,
 * and wake and Wi-Fi locks are held from onCreate to onDestroy.
 */
package com.fz.lib.media.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 *
 *   监听 （全局）
 *   进度更新
 */

public class FZAudioPlaysevice extends Service implements FZIPlayer.PlayerListener {
    /**
     * Maps player event codes to service state: 108 starts both update tasks and reports status 2,
     * 106 handles completion, 102 and 101 pause and resume the progress tick around buffering, and
     * 103 to 105 stop both tasks and report -1. It always returns true, including on the early
     * return at the end of the list.
     */
    @Override
    public boolean onPlayerEvent(int what, String message, FZIPlayer FZIPlayer) {
        FZMediaLog.e(FZAudioPlaysevice.class.getSimpleName(), "FZAudioPlaysevice-onCallBack: " + what + ":" + message);
        if (what == 108) {
            startProgressUpdates(0);
            schedulePlayTimeUpdate();
            notifyStatus(2, "准备播放");
        } else if (what == 106) {
            notifyStatus(10, "播放完成");
            stopProgressUpdates();
            stopPlayTimeUpdates();
            // Completion reports the finished audio, with its position forced to the cached
            // duration, before currentAudio is replaced below.
            notifyAudioState(currentAudio, true);
            //根据播放模式应用不同的策略
            if (playMode == 200) {
                //一首播完回到起始
                play();
            } else if (playMode == 201) {
                //顺序播放  循环播放
                int position = playList.indexOf(currentAudio);
                // With stopAtLast set, finishing the last item ends here with status 15 and
                // nothing new is opened; otherwise the list wraps to the first item.
                if (position == playList.size() - 1 && stopAtLast) {
                    notifyStatus(15, "播放完最后一个音频");
                    return true;
                } else {
                    notifyStatus(8, "准备播放下一集");
                    if (position < playList.size() - 1) {
                        currentAudio = playList.get(position + 1);
                    } else {//回到第一首
                        currentAudio = playList.get(0);

                    }
                    // Plays only when the item does not need buying and is either bought or an
                    // audition. For example, needBuy false, isBuy false and isAudition true plays,
                    // while needBuy true stops with status 5 whatever the other flags are.
                    if (currentAudio.needBuy() || !(currentAudio.isBuy() || currentAudio.isAudition())) {
                        player.stop();
                        notifyStatus(5, "暂停播放,收费视频");
                    } else
                        play();
                }
            } else {
                //随机播放
                Random random = new Random();
                // Any index may come up, including the one that just finished.
                int position = random.nextInt(playList.size());
                notifyStatus(8, "准备播放下一集");
                currentAudio = playList.get(position);
                if (currentAudio.needBuy() || !(currentAudio.isBuy() || currentAudio.isAudition())) {
                    player.stop();
                    notifyStatus(5, "暂停播放,收费视频");
                } else
                    play();
            }
        } else if (what == 102) {
            stopProgressUpdates();
            notifyStatus(6, "缓冲开始-等待播放");
        } else if (what == 101) {
            startProgressUpdates(0);
            notifyStatus(7, "缓冲结束-开始播放");
        } else if (what == 105 || what == 104 || what == 103) {
            stopProgressUpdates();
            stopPlayTimeUpdates();
            notifyStatus(-1, "播放出错");
        }
        return true;
    }

    /**
     * Sends the state to every listener. State 11 is the progress tick: for each non-null listener
     * it also refreshes the cached position and duration, sends onProgress and writes history, so
     * with no listeners the cache is not updated.
     */
    public final void notifyStatus(int state, String mo) {
        for (AudioPlayListener playListener : listeners) {
            if (null != playListener) {
                playListener.onPlayStatus(currentAudio, state, mo);
                if (state == 11) {
                    this.position = player.getCurrentPosition();
                    this.duration = player.getDuration();
                    playListener.onProgress(currentAudio, player.getCurrentPosition(), player.getDuration());
                    saveHistory(currentAudio, player.getCurrentPosition());
                }
            }
        }
    }

    /**
     * Only bought audio is reported. When isfinish is true, the shared position field is
     * overwritten with duration first, so listeners see the full length as the stopping point.
     */
    public final void notifyAudioState(FZIAudio audio, boolean isfinish) {
        if (audio != null)
            if (audio.isBuy()) {
                if (isfinish)
                    position = duration;
                for (AudioPlayListener listener : listeners) {
                    listener.onAudioState(audio, isfinish, position);
                }
            }
    }

    public interface AudioPlayListener {
        /*播放状态*/
        void onPlayStatus(FZIAudio audio, int what, String msg);

        //播放进度
        void onProgress(FZIAudio audio, int currentSeconds, int totalSeconds);

        void onAudioState(FZIAudio audio, boolean isfinish, int curpos);
    }

    /**
     * Reposts itself every UPDATE_TIME while a player exists, so one post keeps it running until
     * stopProgressUpdates removes it.
     */
    public class UpdateProgressRunnable implements Runnable {
        @Override
        public void run() {
            if (player != null) {
                notifyStatus(11, "正在播放");
                handler.postDelayed(progressRunnable, UPDATE_TIME);
            }
        }
    }

    /**
     * Returned from onBind, so a bound client can call the service's methods directly.
     */
    public class AudioBinder extends Binder {
        /** The service this binder belongs to. */
        public FZAudioPlaysevice getService() {
            return FZAudioPlaysevice.this;
        }
    }

    /**
     * Progress tick interval in milliseconds.
     */
    private final int UPDATE_TIME = 500;
    /**
     * Play-time tick interval in milliseconds; each tick adds 5 to the stored total.
     */
    private final int UPDATE_SECOND = 5000;
    /**
     * Last position and duration captured by a progress tick; onDestroy saves this position to
     * history because the player is released there.
     */
    public int position;
    public int duration;
    public SharedPreferences preferences;
    public List<AudioPlayListener> listeners = new ArrayList<>();
    public Handler handler = new Handler();

    public FZAudioPlayer player;

    /**
     * Order used by sequential mode; it must contain currentAudio for stepping to the next item to
     * follow it.
     */
    public List<FZIAudio> playList = new ArrayList<>();
    public WifiManager.WifiLock wifiLock;
    public PowerManager.WakeLock wakeLock;
    /**
     * Wi-Fi sleep policy read before it is forced to never, and restored on release.
     */
    public int savedWifiSleepPolicy;
    public FZIAudio currentAudio;//当前播放音频
    public int playMode = 201;//循环模式 200:单曲重播 201:顺序播放 其他:随机播放
    public UpdateProgressRunnable progressRunnable;
    public boolean stopAtLast = false;//顺序播放时播完最后一个是否停止


    public UpdatePlayTimeRunnable playTimeRunnable;

    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        return false;
    }


    /**
     * Expects player to have been created by an earlier play; returns silently when already
     * playing or when the network is unavailable.
     */
    public void resume() {
        if (player.isPlaying())
            return;
        if (!FZMediaUtils.isNetworkAvailable(this))
            return;
        startProgressUpdates(0);
        schedulePlayTimeUpdate();
        player.start(true);
        notifyStatus(3, "正在播放");
    }

    /**
     * Saves history and reports the audio before pausing, while the player position is still
     * current.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            saveHistory(currentAudio, player.getCurrentPosition());
            notifyAudioState(currentAudio, false);
            stopProgressUpdates();
            stopPlayTimeUpdates();
            player.pause();
            notifyStatus(4, "暂停播放");
        }
    }

    /** Stops playback and its progress and play-time updates, keeping the place in history. */
    public void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                saveHistory(currentAudio, player.getCurrentPosition());
                notifyAudioState(currentAudio, false);
            }
            stopProgressUpdates();
            stopPlayTimeUpdates();
            player.stop();
        }
    }

    public final void play() {
        startPlayback(0);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }


    /**
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before startProgressUpdates runs, because that method returns early while
        // this is null.
        progressRunnable = new UpdateProgressRunnable();
        FZMediaLog.e(FZAudioPlaysevice.class.getSimpleName(), "onCreate");
        acquireWifiLockIfNeeded();
        preferences = getSharedPreferences("audio_play_sevice", MODE_PRIVATE);
    }

    /**
     * Removes any pending play-time post before scheduling a new one, so repeated calls keep a
     * single 5 s chain instead of stacking several.
     */
    public void schedulePlayTimeUpdate() {

        try {
            stopPlayTimeUpdates();
            if (playTimeRunnable == null) {
                playTimeRunnable = new UpdatePlayTimeRunnable();
            }
            handler.postDelayed(playTimeRunnable, UPDATE_SECOND);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Uses the cached position because the player is released further down.
            notifyAudioState(currentAudio, false);
            saveHistory(currentAudio, position);
            if (player != null)
                player.release();
            releaseWifiLockIfNeeded();
            stopPlayTimeUpdates();
            stopProgressUpdates();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Acquires a partial wake lock and a full Wi-Fi lock, then records the Wi-Fi sleep policy and
     * sets it to never. An exception at any step is logged and skips the remaining steps, leaving
     * any earlier locks held.
     */
    private void acquireWifiLockIfNeeded() {
        try {
            PowerManager powerManager = (PowerManager) FZMediaSDK.getInstance().application.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    FZAudioPlaysevice.class.getName());
            if (wakeLock != null)
                wakeLock.acquire();


            WifiManager wifiManager = (WifiManager) FZMediaSDK.getInstance().application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiManager.WifiLock broadcastLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL,
                    FZAudioPlaysevice.class.getName());
            wifiLock = broadcastLock;
            if (wifiLock != null)
                wifiLock.acquire();


            savedWifiSleepPolicy = Settings.System.getInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
                    Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
            Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
                    Settings.System.WIFI_SLEEP_POLICY_NEVER);

        } catch (Exception e) {
            FZMediaLog.e(FZAudioPlaysevice.class.getSimpleName(), "wifiLock-error: " + e.getMessage());
        }
    }

    /**
     * Releases in a fixed order inside one try, so an exception from the Wi-Fi lock skips
     * releasing the wake lock and restoring the policy.
     */
    private void releaseWifiLockIfNeeded() {
        try {
            wifiLock.release();
            wakeLock.release();
            Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, savedWifiSleepPolicy);
        } catch (Exception ignored) {

        }
    }

    /**
     * Cancels any pending tick first so only one chain runs; a delay of 0 or less posts the first
     * tick immediately.
     */
    public final void startProgressUpdates(int delay) {
        if (progressRunnable == null) {
            return;
        }
        stopProgressUpdates();
        if (delay > 0) {
            handler.postDelayed(progressRunnable, delay);
        } else {
            handler.post(progressRunnable);
        }
    }


    public final void saveHistory(FZIAudio mAudioInfo, int playTime) {
        FZAudioHistory.insertOrUpdate(FZMediaSDK.getInstance().application, mAudioInfo, playTime);
    }

    /**
     * Requires currentAudio to be set, and callers assign it before calling. Records it in history
     * at 0, lazily creates the player with this service as its listener, stops whatever was
     * playing and both tick chains, then opens the proxied URL at playTime. Later progress is
     * driven by onPlayerEvent.
     */
    public final void startPlayback(int playTime/*from*/) {
        saveHistory(currentAudio, 0);
        notifyAudioState(currentAudio, false);

        if (player == null) {
            player = new FZAudioPlayer(FZMediaSDK.getInstance().application);
            player.wakeLockEnabled = true;
            player.listener = this;
        }
        player.stop();
        stopProgressUpdates();
        stopPlayTimeUpdates();
        notifyStatus(1, "播放器初使化中");
        player.open(FZMediaSDK.getInstance().getProxyUrl(currentAudio.getAudioUrl()), playTime);
        // The open is attempted first; without a network the status is reported as error -1 right
        // away.
        if (!FZMediaUtils.isNetworkAvailable(this)) {
            stopProgressUpdates();
            notifyStatus(-1, "播放出错");
        }
    }


    public final void stopProgressUpdates() {
        if (progressRunnable != null)
            handler.removeCallbacks(progressRunnable);
    }

    public void stopPlayTimeUpdates() {
        try {
            handler.removeCallbacks(playTimeRunnable);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reschedules itself before updating, so an exception in the preference write still leaves the
     * chain running. Each run adds 5 to play_time, so 12 runs over 60 s of playback add 60.
     */
    public class UpdatePlayTimeRunnable implements Runnable {

        @Override
        public void run() {
            try {
                handler.postDelayed(playTimeRunnable, UPDATE_SECOND);
                if (preferences != null) {
                    int lastTime = getPlayTime();
                    preferences.edit().putInt("play_time", lastTime + 5).commit();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns 0 when preferences has not yet been created in onCreate or when no total was stored.
     */
    public int getPlayTime() {
        if (preferences != null) {
            return preferences.getInt("play_time", 0);
        }
        return 0;
    }
}
