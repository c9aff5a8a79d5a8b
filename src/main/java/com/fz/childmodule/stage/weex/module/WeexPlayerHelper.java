/*
 * A single shared audio player for stage pages, reporting playback status codes 0 (finished), 1
 * (range timed out) and 2 (error) through WeexPlayCallback. URLs go through playRange: .pcm URLs
 * are played by DubService, and everything else by one reused MediaPlayer. Bundled sounds arrive
 * as AssetFileDescriptors. Every play path first calls release() and disposes the pending range
 * timer, so a new sound cuts off the previous one and an old timer cannot stop it. http URLs with
 * no cached copy are streamed and downloaded into the temp dir at the same time, so later plays
 * read the local file. getAudioDuration uses its own throwaway player and leaves current playback
 * alone.
 */
package com.fz.childmodule.stage.weex.module;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.fz.childmodule.stage.R;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.download2.IDownloadListener2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class WeexPlayerHelper {
    public MediaPlayer mediaPlayer;
    /**
     * Singleton returned by getInstance; it is created on the first call and reused after that.
     */
    public static WeexPlayerHelper instance;
    /**
     * Timer that ends a ranged playback; playRange and play(afd) dispose it before starting new
     * audio.
     */
    public Disposable stopDisposable;
    /**
     * Used to play .pcm URLs; release() and stop() also call stopPcm on it.
     */
    public DubService dubService;

    public static WeexPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (WeexPlayerHelper.class) {
                instance = new WeexPlayerHelper();
            }
        }
        return instance;
    }

    public WeexPlayerHelper() {
        dubService = DubService.Factory.getInstance().create();
    }

    public interface WeexPlayCallback {
        /**
         * 单条播放完成 0， 播放超时 1， 异常 2;
         *
         * @param status
         */
        void onStatus(int status);

        void onPrepared(MediaPlayer mediaPlayer);
    }

    public interface WeexDurationCallback {
        void onDuration(long duration);
    }

    /**
     * A 0..0 range means the whole file from the start with no stop timer.
     */
    public void play(String url, WeexPlayCallback callback) {
        playRange(url, 0, 0, callback);
    }

    /**
     * start and end are milliseconds into the audio. For example, start=2000 and end=5000 seeks to
     * 2000 and arms a 3000 ms timer. When the timer fires while audio is still playing, the
     * callback gets status 1 and the player is stopped. If end is not greater than start, the file
     * plays whole from 0.
     */
    public void playRange(final String url, final int start, final int end, final WeexPlayCallback
            callback) {
        FZLogger.debug("WeexPlayerHelper", "start .. url == " + url);
        if (end > start) {
            FZLogger.debug("WeexPlayerHelper", "播放时间:" + start + "-" + end);
        }

        // A non-zero empty range such as 3000..3000 reports finished at once and returns before
        // release(), so any sound already playing keeps going.
        if (start == end && start != 0) {
            callback.onStatus(0);
            return;
        }

        release();
        if (stopDisposable != null) {
            stopDisposable.dispose();
        }
        // The network check comes first, so offline every URL yields status 2, even one whose
        // cached file exists.
        if (!Utils.isNetworkAvailable(getApplication(), false) || TextUtils.isEmpty(url)) {
            callback.onStatus(2);
            return;
        }
        // PCM goes to DubService without MediaPlayer, so start and end have no effect here.
        if (url.endsWith(".pcm")) {
            startPcm(url, callback);
            return;
        }

        try {
            AudioManager audioManager = (AudioManager) getApplication().getSystemService
                    (Context.AUDIO_SERVICE);
            // With a null listener, the player gets no notice if another app takes audio focus.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager
                    .AUDIOFOCUS_GAIN);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // The player was reset by release(), so listeners and the data source must be set
            // again on every call.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Only a real range arms the timer; 0..0 and reversed ranges play straight
                    // through.
                    if (end > start && end > 0) {
                        try {
                            // If the seek throws, playback proceeds from the beginning and the
                            // timer is still armed.
                            mp.seekTo(start);
                        } catch (Exception e) {

                        }
                        if (stopDisposable != null) {
                            stopDisposable.dispose();
                        }
                        // The timer counts real time from preparation, not playback position, and
                        // never runs shorter than 500 ms. A 2000..2200 range therefore plays about
                        // 500 ms.
                        stopDisposable = Observable.just("stop").delay(Math.max(end - start, 500),
                                TimeUnit.MILLISECONDS).subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Status 1 is sent only if audio is still playing; stop() runs
                                // either way.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    callback.onStatus(1);
                                }
                                stop();
                            }
                        });
                    }
                    // The callback sees the prepared player before it starts.
                    callback.onPrepared(mp);
                    mp.start();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    callback.onStatus(2);
                    return true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    callback.onStatus(0);
                }
            });

            File file = null;
            // Only URLs starting with http can have a cached copy; any other URL is always played
            // from the URL itself.
            if (url.startsWith("http")) {
                file = new File(getCachePath(url));
            }
            if (file != null && file.exists()) {
                mediaPlayer.setDataSource(file.getAbsolutePath());
            } else {
                mediaPlayer.setDataSource(url);
                // This streams from the URL now while caching it for later calls; the current
                // playback does not wait for the download.
                downloadAudio(url);
            }

            // Any exception before or during prepareAsync is reported to the callback as status 2.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            callback.onStatus(2);
        }
    }

    /**
     * The cache file is the temp dir plus Utils.getLastSegment(url), so URLs that give the same
     * last segment share one file.
     */
    public final String getCachePath(String url) {
        return IFileConstants.APP_TEMP_DIR + "/" + Utils.getLastSegment(url);
    }

    /**
     * The PCM is played as 44100 Hz, stereo, 16-bit samples. Items from the stream are ignored, an
     * error reports 2 and completion reports 0.
     */
    private void startPcm(final String url, final WeexPlayCallback callback) {
        FZLogger.debug("WeexPlayerHelper", "startPcm.. url == " + url);
        FZNetBaseSubscription.subscribeWithHandlers(dubService.playPcm(url, 44100, AudioFormat
                        .CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onStatus(2);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callback.onStatus(0);
                    }
                });
    }

    /**
     * Plays a bundled sound (an asset or raw resource) with the same statuses as play(url):
     * 0 when it finished, 2 on an error. The callback may be null. The descriptor is closed once
     * the player has taken it.
     */
    public void play(AssetFileDescriptor afd, final WeexPlayCallback callback) {
        release();
        // A range timer left from an earlier playRange would otherwise stop this sound.
        if (stopDisposable != null) {
            stopDisposable.dispose();
        }
        try {
            AudioManager audioManager = (AudioManager) getApplication().getSystemService
                    (Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager
                    .AUDIOFOCUS_GAIN);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onPrepared(mp);
                    }
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (callback != null) {
                        callback.onStatus(2);
                    }
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onStatus(0);
                    }
                }
            });
            // The offset and length select the sound's bytes inside the file the descriptor refers
            // to.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            FZLogger.debug("WeexPlayerHelper", "播放异常" + e.toString());
            if (callback != null) {
                callback.onStatus(2);
            }
        }
    }

    /** Plays the right-answer tone, or the wrong-answer tone when isCorrect is false. */
    public void playCorrectAudio(boolean isCorrect) {
        // The callback is null, so failures only reach the log; this includes a resource that
        // cannot be opened.
        try {
            play(getApplication().getResources().openRawResourceFd(isCorrect ? R.raw.stage_correct
                    : R.raw.stage_error), null);
        } catch (Exception e) {
            FZLogger.debug("WeexPlayerHelper", "提示音播放异常" + e.toString());
        }
    }

    /** True while the player is playing; false when there is none or it is in its error state. */
    public boolean isPlaying() {
        try {
            // isPlaying throws IllegalStateException in some player states; that is treated as not
            // playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Reports the duration in milliseconds from a separate, short-lived player, so the shared
     * mediaPlayer is left alone. An error, whether reported by the player or thrown while setting
     * up, reports 0. MediaPlayer returns -1 when no duration is available, and that value is
     * passed on unchanged.
     */
    public void getAudioDuration(String url, final WeexDurationCallback callback) {
        FZLogger.debug("WeexPlayerHelper", "getAudioDuration .. url == " + url);
        try {
            final MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    callback.onDuration(mp.getDuration());
                    // The throwaway player is freed once it has answered; the same happens in the
                    // error listener.
                    player.release();
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    callback.onDuration(0);
                    player.release();
                    return true;
                }
            });

            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            callback.onDuration(0);
        }
    }

    /**
     * Stops PCM output and returns the shared player to its idle state so it can be reused. If
     * stop or reset throws, the player is released and set to null, so the next play creates a new
     * one. Audio focus is abandoned last, and a failure there is ignored.
     */
    public void release() {
        FZLogger.debug("WeexPlayerHelper", "release..");
        if (dubService != null) {
            dubService.stopPcm();
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (Exception e) {
                FZLogger.debug("WeexPlayerHelper", "释放异常" + e.toString());
                try {
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e2) {
                    FZLogger.debug("WeexPlayerHelper", "释放异常2" + e.toString());
                }
            }
        }
        try {
            AudioManager audioManager = (AudioManager) getApplication().getSystemService
                    (Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
        } catch (Exception e3) {

        }
    }

    /**
     * Halts playback without resetting or disposing the range timer. A stopped MediaPlayer must be
     * prepared again before it can restart; each play path does this through release(),
     * setDataSource and prepareAsync. The range timer calls this method when it fires.
     */
    public void stop() {
        FZLogger.debug("WeexPlayerHelper", "stop..");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (dubService != null) {
            dubService.stopPcm();
        }
    }

    /**
     * Position in milliseconds, or 0 when no player exists.
     */
    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Used for the network check, system audio services and raw resources.
     */
    public final Application getApplication() {
        return FZProviderManager.getInstance().getApplication();
    }

    /**
     * Downloads the URL to its cache path in the background; the outcome is only logged. Once the
     * file exists, the next playRange for that URL reads it from disk.
     */
    public final void downloadAudio(String url) {
        String cachePath = getCachePath(url);
        FZTransManager.getInstance().createDownload(url, cachePath, new IDownloadListener2() {
            @Override
            public void onGetSize(long totalSize) {

            }

            @Override
            public void onDownloading(float percent, int speed) {

            }

            @Override
            public void onError(String msg) {
                FZLogger.debug("WeexPlayerHelper", "音频文件:" + Utils.getLastSegment(url) + "缓存失败");
            }

            @Override
            public void onDone(String path) {
                FZLogger.debug("WeexPlayerHelper", "音频文件:" + Utils.getLastSegment(url) + "缓存成功");
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onPending() {

            }

            @Override
            public void onPause() {

            }
        }).start();
    }
}
