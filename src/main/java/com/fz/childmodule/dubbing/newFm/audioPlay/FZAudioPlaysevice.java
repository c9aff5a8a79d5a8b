/*
 * Runs audio playback as an Android bound service. A client binds, fills audioList and
 * currentAudio, then calls startPlayback, and the player's event callback turns player events into
 * status codes sent to every registered AudioPlayListener. While audio plays,
 * UpdateProgressRunnable posts itself every 500 ms on the shared handler. Each of those ticks goes
 * through notifyListeners(3, ...), which reads position and duration, writes them to the database
 * and forwards them as progress. When an item ends, goNext moves along audioList and halts at
 * items that must be bought, and pause and completion both call saveRecord; onCreate takes wake
 * and Wi-Fi locks that onDestroy gives back.
 */
package com.fz.childmodule.dubbing.newFm.audioPlay;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.data.greendao.FZDubbingDBManager;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZAudioPlaysevice extends Service {

    /**
     * Patch redirect checked at the start of the methods here: when it is set and
     * PatchProxy.isSupport accepts the method's id, the call is handed to
     * PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate and null before that, so scheduleProgressUpdate and cancelProgressUpdate
     * do nothing until the service has been created.
     */
    public UpdateProgressRunnable updateProgressRunnable;
    /**
     * Built by the first startPlayback and reused by every later call; released in onDestroy.
     */
    public FZAudioPlayer player;
    /**
     * Acquired in onCreate and released in onDestroy, together with wifiLock.
     */
    public PowerManager.WakeLock wakeLock = null;
    public WifiManager.WifiLock wifiLock = null;
    /**
     * Receives every status change and progress tick; notifyListeners skips null entries.
     */
    public List<AudioPlayListener> audioPlayListeners = new ArrayList<>();
    /**
     * Play order for goNext, which finds the current item with indexOf (equals). If currentAudio
     * is not in the list, indexOf gives -1, and -1 + 1 makes index 0 the next item.
     */
    public List<FZIAudio> audioList = new ArrayList<>();
    /**
     * The item that startPlayback opens and that status events, database rows and records
     * describe.
     */
    public FZIAudio currentAudio;
    /**
     * Bound to the looper of the thread that creates the service, so progress ticks run on that
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Left null until getCompositeDisposable first needs it; holds the view-count requests.
     */
    public CompositeDisposable compositeDisposable = null;

    // 当前播放的进度和总时长 更新数据库
    public int progress;
    /**
     * Both are refreshed on every playing tick and read later by saveRecord, so a saved record
     * holds the position from the last tick.
     */
    public int duration;
    // 当前播放开始的时间
    public long playStartTime;

    /**
     * Wi-Fi sleep policy read in onCreate before it is forced to never sleep; onDestroy writes it
     * back.
     */
    public int saved_wifi_sleep_policy;

    /**
     * Returned by onBind; a client casts the IBinder it receives to this type and calls getService
     * to reach the service object directly.
     */
    public class AudioBinder extends Binder {

        /** The service this binder was handed out by. */
        public FZAudioPlaysevice getService() {
            return FZAudioPlaysevice.this;
        }
    }


    /**
     * Progress ticker: while a player exists, it reports status 3 and posts itself again 500 ms
     * later, so it repeats until cancelProgressUpdate removes it.
     */
    public class UpdateProgressRunnable implements Runnable {

        @Override
        public void run() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE);
                return;
            }

            if (player != null) {
                notifyListeners(3, "正在播放");
                // Posts the field rather than a new object, so that removeCallbacks in
                // cancelProgressUpdate can find and stop this same instance.
                handler.postDelayed(updateProgressRunnable, 500);
            }
        }
    }

    /**
     * False until the first startPlayback has created the player.
     */
    public boolean isPlaying() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4392, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4392, new Class[0], Boolean.TYPE);
        } else {
            return player != null && player.isPlaying();
        }
    }

    /**
     * Restarts the ticker. Any pending tick is removed first so that only one chain runs, and a
     * delay of zero or less posts it right away; for example, scheduleProgressUpdate(0) runs a
     * tick at once, and it then repeats every 500 ms.
     */
    public final void scheduleProgressUpdate(int delayTime) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(delayTime)}, this, changeQuickRedirect, false, 4393, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(delayTime)}, this, changeQuickRedirect, false, 4393, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        if (updateProgressRunnable == null) {
            return;
        }

        cancelProgressUpdate();
        if (delayTime > 0) {
            handler.postDelayed(updateProgressRunnable, delayTime);
        } else {
            handler.post(updateProgressRunnable);
        }
    }

    public final void cancelProgressUpdate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE);
            return;
        }

        if (updateProgressRunnable != null) {
            handler.removeCallbacks(updateProgressRunnable);
        }
    }

    /**
     * Broadcasts a status to the listeners. The codes used here are 0 error, 1 initializing, 2
     * prepared, 3 playing, 4 paused, 5 stopped at a paid item, 6 buffering, 7 buffering over, 8
     * moving to next, 9 list finished and 10 item finished.
     */
    public final void notifyListeners(int playStatus, String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(playStatus), text}, this, changeQuickRedirect, false, 4396, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(playStatus), text}, this, changeQuickRedirect, false, 4396, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        // Only the first status 3 after a reset records the start time, so the repeated 500 ms
        // ticks leave it unchanged.
        if (playStatus == 3) {
            if (playStartTime == 0) {
                // 开始播放
                playStartTime = System.currentTimeMillis();
            }
        } else if (playStatus == 4 || playStatus == 10) {
            // Whole seconds played since the timer started: a start at 10,000 ms and a pause at
            // 73,500 ms give 63,500 ms and a play_time of 63. The start time is then reset to 0 so
            // that the next status 3 starts a new timer.
            long interval = System.currentTimeMillis() - playStartTime;
            playStartTime = 0;
            long playTime = interval / 1000;
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("teacher_name", currentAudio.getTeacherName());
            paramMap.put("teacher_id", currentAudio.getTeacherId());
            paramMap.put("chapter_title", currentAudio.getAudioName());
            paramMap.put("chapter_id", currentAudio.getAudioId());
            paramMap.put("course_id", currentAudio.getAlbumId());
            paramMap.put("course_name", currentAudio.getCourseName());
            paramMap.put("play_time", playTime);
            paramMap.put("course_type", "FM");
        }

        player.getCurrentPosition();
        player.getCurrentPosition();
        // Each non-null listener first gets the status. On a playing tick, position and duration
        // are then read, saved with FZDubbingDBManager.insertOrUpdate and sent as progress, once
        // for each listener.
        for (AudioPlayListener audioPlayListener : audioPlayListeners) {
            if (audioPlayListener != null) {
                audioPlayListener.onStatusChanged(currentAudio, playStatus, text);
                if (playStatus == 3) {
                    progress = player.getCurrentPosition();
                    duration = player.getDuration();
                    FZDubbingDBManager.insertOrUpdate(currentAudio, false, progress, duration);
                    audioPlayListener.onProgress(currentAudio, progress, duration);
                }
            }
        }

    }

    /**
     * Implemented by clients that follow playback; onStatusChanged gets every code from
     * notifyListeners, and onProgress is called only with status 3.
     */
    public interface AudioPlayListener {

        /**
         * 音频状态发生变化
         */
        void onStatusChanged(FZIAudio lecture, int playStatus, String text);

        void onProgress(FZIAudio lecture, int position, int duration);
    }

    /**
     * Creates the ticker, then keeps the CPU and Wi-Fi awake while streaming: it takes a partial
     * wake lock and a full-mode Wi-Fi lock, and sets the system Wi-Fi sleep policy to never. The
     * first exception is logged and ends these steps, so a lock taken before it stays held.
     */
    @Override
    public void onCreate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4375, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4375, new Class[0], Void.TYPE);
            return;
        }

        super.onCreate();
        updateProgressRunnable = new UpdateProgressRunnable();
        FZLogger.error(FZAudioPlaysevice.class.getSimpleName(), "onCreate");

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4376, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4376, new Class[0], Void.TYPE);
        } else {
            try {
                PowerManager pm = (PowerManager) DubApplication.getInstance().context.getSystemService(POWER_SERVICE);
                wakeLock = pm.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE), FZAudioPlaysevice.class.getName());
                if (wakeLock != null) {
                    wakeLock.acquire();
                }

                WifiManager wm = (WifiManager) DubApplication.getInstance().context.getSystemService(DubApplication.getInstance().context.WIFI_SERVICE);
                wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, FZAudioPlaysevice.class.getName());
                if (wifiLock != null) {
                    wifiLock.acquire();
                }
                // The old policy is saved before it is overwritten so that onDestroy can restore
                // it.
                saved_wifi_sleep_policy = Settings.System.getInt(this.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
                Settings.System.putInt(this.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
            } catch (Exception e) {
                FZLogger.error(FZAudioPlaysevice.class.getSimpleName(), "wifiLock-error: " + e.getMessage());
            }
        }
    }

    /**
     * Stops the ticker and the player, then releases both locks and restores the saved sleep
     * policy. Exceptions are caught and dropped, so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], Void.TYPE);
            return;
        }

        try {
            cancelProgressUpdate();
            if (player != null) {
                player.release();
            }
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4377, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4377, new Class[0], Void.TYPE);
            } else {
                wifiLock.release();
                wakeLock.release();
                Settings.System.putInt(this.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, saved_wifi_sleep_policy);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * START_STICKY asks the system to recreate the service if it is killed while started.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{intent, flags, startId}, this, changeQuickRedirect, false, 4380, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{intent, flags, startId}, this, changeQuickRedirect, false, 4380, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        }
        FZLogger.error(FZAudioPlaysevice.class.getSimpleName(), "onStartCommand");
        return START_STICKY;
    }

    /**
     * Each bind gets a new AudioBinder, and every one of them leads back to this same service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 4379, new Class[]{Intent.class}, IBinder.class)) {
            return (IBinder) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 4379, new Class[]{Intent.class}, IBinder.class);
        }

        return new AudioBinder();
    }

    /**
     * Opens currentAudio's URL, so currentAudio must be set before the call. The first call builds
     * the player and maps its events to status codes. Each call stops the current stream, cancels
     * the ticker, reports status 1 and opens the URL, then sends a view-count request and reports
     * status 0 if no network is available.
     */
    public final void startPlayback() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4383, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4383, new Class[0], Void.TYPE);
            return;
        }

        if (player == null) {
            player = new FZAudioPlayer(DubApplication.getInstance().context);
            player.wakeLockEnabled = true;
            player.listener = new FZIPlayer.PlayerListener() {

                @Override
                public boolean onPlayerEvent(int event, String message, FZIPlayer player) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(event), message, player}, this, changeQuickRedirect, false, 4403, new Class[]{Integer.TYPE, String.class, FZIPlayer.class}, Boolean.TYPE)) {
                        return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(event), message, player}, this, changeQuickRedirect, false, 4403, new Class[]{Integer.TYPE, String.class, FZIPlayer.class}, Boolean.TYPE);
                    }

                    // 播放器事件: 108 准备完成, 101 缓冲结束, 102 缓冲开始, 106 播放完成, 103-105 出错
                    if (event == 108) {
                        scheduleProgressUpdate(0);
                        notifyListeners(2, "准备播放");
                    } else if (event == 101) {
                        scheduleProgressUpdate(0);
                        notifyListeners(7, "缓冲结束-开始播放");
                    } else if (event == 102) {
                        cancelProgressUpdate();
                        notifyListeners(6, "缓冲开始-等待播放");
                    } else if (event == 106) {
                        // Status 10 goes out before goNext changes currentAudio, so the play timer
                        // closes on the item that just finished.
                        notifyListeners(10, "播放完成");
                        cancelProgressUpdate();
                        goNext();
                    } else if (event == 105 || event == 104 || event == 103) {
                        cancelProgressUpdate();
                        notifyListeners(0, "播放出错");
                    }
                    // Returns true for every event, whether or not it matched one of the codes
                    // above.
                    return true;
                }
            };
        }

        // Stops any running stream so that the same player can open the next URL.
        player.stop();
        cancelProgressUpdate();
        notifyListeners(1, "播放器初使化中");
        player.open(currentAudio.getAudioUrl(), 0);

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4395, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4395, new Class[0], Void.TYPE);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("audio_id", currentAudio.getAlbumId());
            params.put("audio_lesson_id", currentAudio.getAudioId());
            // Sends album id and lesson id to addAudioLessonViews, and keeps the subscription in
            // the shared composite.
            getCompositeDisposable().add(FZNetBaseSubscription.subscribe(DubModel.getApi().addAudioLessonViews(params), new FZNetBaseSubscriber()));
        }
        // The network check runs after open, so when offline the listeners get status 1 and then
        // status 0.
        if (!FZUtils.isNetworkAvailable(DubApplication.getInstance().context)) {
            cancelProgressUpdate();
            notifyListeners(0, "网络不可用,播放出错!");
        }
    }

    /**
     * Creates the composite on first use and returns the same one afterwards.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], CompositeDisposable.class)) {
            return (CompositeDisposable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], CompositeDisposable.class);
        } else {
            if (compositeDisposable == null) {
                compositeDisposable = new CompositeDisposable();
            }
            return compositeDisposable;
        }
    }

    /**
     * 播放
     */
    public void resume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], Void.TYPE);
            return;
        }

        // Needs a player from an earlier startPlayback. It does nothing while audio is already
        // playing or the network is down, and reports nothing in that case.
        if (!player.isPlaying() && FZUtils.isNetworkAvailable(DubApplication.getInstance().context)) {
            scheduleProgressUpdate(0);
            player.start(true);
            notifyListeners(3, "正在播放");
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4386, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4386, new Class[0], Void.TYPE);
            return;
        }

        // Saves the record before pausing, so it holds the position from the last tick; status 4
        // then closes the play timer.
        if (player != null && player.isPlaying()) {
            saveRecord(currentAudio, false);
            cancelProgressUpdate();
            player.pause();
            notifyListeners(4, "暂停播放");
        }
    }

    /**
     * Runs when an item finishes: it saves the finished item as complete, then moves on. For
     * example, with 3 items and index 1 current, index 2 becomes current. If that item needs
     * buying, or is neither bought nor an audition, the player stops with status 5 instead of
     * opening it. At the last index, status 9 is reported and currentAudio stays unchanged.
     */
    private void goNext() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], Void.TYPE);
            return;
        }

        int currentIndex = audioList.indexOf(currentAudio);
        saveRecord(currentAudio, true);
        if (currentIndex < audioList.size() - 1) {
            notifyListeners(8, "准备播放下一集");
            currentAudio = audioList.get(currentIndex + 1);
            if (currentAudio.needBuy() || (!currentAudio.isBuy() && !currentAudio.isAudition())) {
                player.stop();
                notifyListeners(5, "暂停播放,收费视频");
            } else {
                startPlayback();
            }

        } else {
            notifyListeners(9, "列表播放完成");
        }
    }

    /**
     * Stores an FZFmAudioRecord only for bought items; null or unbought items are ignored. Album
     * and audio ids must parse as long, or Long.parseLong throws NumberFormatException.
     */
    public final void saveRecord(FZIAudio currentAudio, boolean isFinished) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{currentAudio, new Byte(isFinished ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4381, new Class[]{FZIAudio.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentAudio, new Byte(isFinished ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4381, new Class[]{FZIAudio.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        if (currentAudio == null) {
            return;
        }
        if (currentAudio.isBuy()) {
            if (isFinished) {
                // A finished item saves as fully played: with duration 180000, progress becomes
                // 180000. This also overwrites the shared progress field.
                progress = duration;
            }
            FZFmAudioRecord fmAudioRecord = new FZFmAudioRecord();
            fmAudioRecord.setFmId(Long.parseLong(currentAudio.getAlbumId()));
            fmAudioRecord.setAudioId(Long.parseLong(currentAudio.getAudioId()));
            fmAudioRecord.setIsComplete(isFinished);
            fmAudioRecord.setProgress(progress);
            fmAudioRecord.setLastPlayTime(System.currentTimeMillis());
            fmAudioRecord.setDuration(duration);
            FZDubbingDBManager.insertOrUpdate(fmAudioRecord);
        }
    }
}
