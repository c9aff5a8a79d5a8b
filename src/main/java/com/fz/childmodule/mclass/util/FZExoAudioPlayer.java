/*
 * Plays one audio URL at a time through a shared player. URLs ending in "pcm" go to a
 * DubServiceImpl that plays raw 16-bit stereo samples at 44100 Hz; all others go to an ExoPlayer.
 * play records the URL, seek position, cutoff and listener, then calls initPlayer, which first
 * calls release. Playback then starts either at once or after playDelay through the handler.
 * ExoPlayer state changes and the PCM stream's completion or error are reported through
 * AudioPlayerListener, and a positive delayMillis ends playback early with onCompleted followed by
 * release.
 */
package com.fz.childmodule.mclass.util;

import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.utils.FZMediaLog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FZExoAudioPlayer {

    public static FZExoAudioPlayer instance;

    /**
     * Created with no arguments, so it is bound to the looper of the thread that constructs the
     * player; delayed starts and cutoffs run on that thread.
     */
    public Handler handler = new Handler();
    public DelayPlayRunnable delayPlayRunnable;
    private Runnable completeRunnable;

    public SimpleExoPlayer exoPlayer;
    public DubServiceImpl dubService;

    public MediaSource mediaSource;
    public MediaPlayer mediaPlayer;

    /**
     * Set on each play call from the URL suffix; it decides which engine initPlayer sets up and
     * which listener field startPlayback reports to.
     */
    public boolean isPcm;

    /**
     * listener serves ExoPlayer playback and pcmListener serves PCM playback; release clears both,
     * so events after a release reach no caller.
     */
    public AudioPlayerListener listener;
    public AudioPlayerListener pcmListener;
    /**
     * Milliseconds to seek to after prepare; zero or less plays from the beginning.
     */
    public int seekPosition;
    /**
     * Milliseconds after startPlayback at which playback is treated as finished; zero or less
     * disables the cutoff.
     */
    public int delayMillis;
    public String audioUrl;

    public static FZExoAudioPlayer getInstance() {
        if (instance == null) {
            instance = new FZExoAudioPlayer();
        }
        return instance;
    }

    public FZExoAudioPlayer() {

    }


    public static interface AudioPlayerListener {

        public void onError(String msg);

        public void onBuffering();

        public void onReady(String audioUrl, long duration);

        public void onCompleted();
    }

    /**
     * release runs first, so earlier playback, a pending delayed start and a pending cutoff all
     * stop before new setup. For PCM, a new DubServiceImpl is created and initialised on every
     * call. The ExoPlayer is built only once and then reused, because release stops it but keeps
     * the instance.
     */
    public void initPlayer() {
        release();
        if (isPcm) {
            dubService = new DubServiceImpl();
            dubService.init();
            return;
        }
        if (exoPlayer == null) {
            exoPlayer = ExoPlayerFactory.newSimpleInstance(FZMediaSDK.getInstance().application, new
                    DefaultTrackSelector());

            // Registered once, when the player is created. It reads the listener and audioUrl
            // fields at event time, so it reports to whichever play call came last.
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == Player.STATE_ENDED) {
                        if (null != listener) {
                            FZLogger.error(FZExoAudioPlayer.class.getSimpleName(), "onCompleted: " + audioUrl);
                            listener.onCompleted();
                        }
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        if (null != listener) {
                            listener.onBuffering();
                        }
                    } else if (playbackState == Player.STATE_READY) {
                        if (null != listener) {
                            // STATE_READY can be entered again, for example after rebuffering, so
                            // onReady may fire more than once for one play.
                            listener.onReady(audioUrl, exoPlayer.getDuration());
                        }
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    FZMediaLog.error("onPlayerError: ", error.getMessage());
                    if (null != listener) {
                        listener.onError(error.getMessage());
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }
            });
        }
    }

    /**
     * Both listeners are cleared before the engines stop, so the stop itself triggers no callbacks
     * to the old caller. The ExoPlayer is stopped but kept for reuse, while dubService is dropped.
     * Any exception is logged and swallowed.
     */
    public void release() {
        try {
            listener = null;
            pcmListener = null;
            if (null != exoPlayer) {
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.stop();
            }
            if (dubService != null) {
                dubService.stop();
                dubService = null;
            }
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The pending delayed start and the delayMillis completion runnable are both cancelled.
            if (null != handler && null != delayPlayRunnable) {
                handler.removeCallbacks(delayPlayRunnable);
            }
            if (null != handler && null != completeRunnable) {
                handler.removeCallbacks(completeRunnable);
            }
        } catch (Exception e) {
            FZMediaLog.error("error: ", e.getMessage());
        }
    }

    /**
     * A null URL is ignored. The engine is chosen case-insensitively, so "clip.PCM" plays as PCM.
     * The listener is stored after initPlayer's release, because release would otherwise clear it.
     * With playDelay above zero, startPlayback runs later on the handler; otherwise it runs
     * immediately on the calling thread.
     */
    public void play(String url, int seekPosition, int delayMillis, int playDelay, AudioPlayerListener listener) {
        if (url == null) {
            return;
        }
        try {
            if (url.toLowerCase().endsWith("pcm")) {
                isPcm = true;
            } else {
                isPcm = false;
            }
            initPlayer();
            this.audioUrl = url;
            this.seekPosition = seekPosition;
            this.delayMillis = delayMillis;
            if (isPcm) {
                this.pcmListener = listener;
            } else {
                this.listener = listener;
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(FZMediaSDK.getInstance()
                        .application, "audio/mpeg");
                // The source is only built here; startPlayback prepares the player with it.
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audioUrl));
            }
            if (playDelay > 0) {
                // A single DelayPlayRunnable is reused. The release inside initPlayer removes any
                // pending post of it before it is posted again, so only the latest delayed start
                // runs.
                if (delayPlayRunnable == null) {
                    delayPlayRunnable = new DelayPlayRunnable();
                }
                handler.postDelayed(delayPlayRunnable, playDelay);
            } else {
                startPlayback();
            }
        } catch (Exception e) {
            FZMediaLog.error("error: ", e.getMessage());
        }
    }

    /**
     * Requires play to have set isPcm and prepared the matching engine, plus mediaSource for
     * ExoPlayer. Any exception is swallowed without a callback.
     */
    public final void startPlayback() {
        try {
            if (isPcm) {
                // PCM playback reports onReady with a duration of 0, before any samples are
                // played.
                if (this.pcmListener != null)
                    this.pcmListener.onReady(audioUrl, 0);
                // The file is read on the io scheduler, and onError and onComplete are delivered
                // on the main thread.
                dubService.playFile(audioUrl, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        AudioData data = (AudioData) o;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != pcmListener) {
                            pcmListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != pcmListener) {
                            FZLogger.error(FZExoAudioPlayer.class.getSimpleName(), "onComplete: " + audioUrl);
                            pcmListener.onCompleted();
                        }
                    }
                });
            } else {
                // Both reset flags are true, so position and state start fresh; playback begins at
                // the start unless the seek below moves it.
                exoPlayer.prepare(mediaSource, true, true);
                exoPlayer.setPlayWhenReady(true);
                if (seekPosition > 0) {
                    exoPlayer.seekTo(seekPosition);
                }
                if (delayMillis > 0) {
                    // 到达 delayMillis 后视为播放完成并释放
                    completeRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (null != listener) {
                                    listener.onCompleted();
                                }
                                release();
                            } catch (Exception e) {

                            }
                        }
                    };
                    // For example, with delayMillis 5000, listener.onCompleted fires about five
                    // seconds after this point even if the clip is longer, and release then stops
                    // the player. The timer starts at prepare, not when audio becomes ready.
                    handler.postDelayed(completeRunnable, delayMillis);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posted by play when playDelay is positive, so the start happens on the handler's thread
     * after that delay.
     */
    public class DelayPlayRunnable implements Runnable {
        @Override
        public void run() {
            startPlayback();
        }
    }
}
