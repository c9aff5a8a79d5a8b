/*
 * Plays a video and a separate audio track in step, using two ExoPlayer instances. The video
 * player is muted and drives the state callbacks, while the audio player follows it. The expected
 * order is setDataSource to build both media sources, then initPlayer to create both players, then
 * prepareAsync to prepare them, and finally release to tear everything down. Playback, seek, loop
 * and speed calls go to both players, and the video player's callbacks become mPlayerEventListener
 * events. On reaching the ready state, a timer starts that reseeks the audio whenever it drifts
 * 200 ms or more from the video.
 */
package com.fz.childmodule.dubbing.work.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.view.Surface;

import com.fz.childmodule.dubbing.work.videoplayer.player.AbstractPlayer;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoViewManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 使用Google的ExoPlayer实现的播放器
 */
public class ExoMediaPlayer extends AbstractPlayer implements VideoListener, Player.EventListener {
    /**
     * Redirect handle passed to the PatchProxy.proxy calls in this class. When such a call reports
     * isSupported, the method returns at once, with the proxied result if it has one, instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 音视频同步任务
     */
    public Disposable seekSyncTask;
    /**
     * Taken in the constructor and used to build every ExoPlayer component in initPlayer.
     */
    public Context appContext;

    /**
     * These three are optional components. initPlayer creates defaults only for the ones still
     * null, so values assigned before initPlayer are kept and used for the video player.
     */
    public LoadControl loadControl;
    public RenderersFactory renderersFactory;
    public TrackSelector trackSelector;
    /**
     * player renders the video with volume 0. audioPlayer plays the sound and is kept in step with
     * player.
     */
    public SimpleExoPlayer player;
    public SimpleExoPlayer audioPlayer;
    public ExoMediaSourceHelper mediaSourceHelper;
    /**
     * Both are built by setDataSource. prepareAsync does nothing unless both are non-null.
     */
    public MediaSource mediaSource;
    public MediaSource audioSource;
    /**
     * Remembered speed, applied again in prepareAsync. release sets it to null, which makes
     * getSpeed fall back to 1.
     */
    public PlaybackParameters playbackParameters;

    /**
     * These hold the last state and play flag that onPlayerStateChanged handled, so that repeated
     * identical callbacks can be dropped.
     */
    public int playbackState = Player.STATE_IDLE;
    public boolean playWhenReady = false;

    /**
     * True from prepareAsync until the first frame is rendered. While it is true, state changes
     * are ignored and onReadingStarted reports onPrepared.
     */
    public boolean preparing;
    /**
     * True between the 701 report and the matching 702 report in onPlayerStateChanged.
     */
    public boolean buffering;

    public ExoMediaPlayer(Context context) {
        appContext = context.getApplicationContext();
        mediaSourceHelper = ExoMediaSourceHelper.getInstance(context);
    }

    @Override
    public void setDataSource(String path, String path2, Map<String, String> headers) {
        if (PatchProxy.proxy(new Object[]{path, path2, headers}, this, changeQuickRedirect, false, 7379, new Class[]{String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both sources are built with the same headers. path becomes the video source and path2
        // the audio source.
        mediaSource = mediaSourceHelper.getMediaSource(path, headers);
        audioSource = mediaSourceHelper.getMediaSource(path2, headers);
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor fd) {
    }

    @Override
    public long getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7388, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns 0 before initPlayer or after release, because both leave player null.
        if (player == null) return 0;
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7389, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (player == null) return 0;
        return player.getDuration();
    }

    @Override
    public float getSpeed() {
        // Reports 1 when no speed has been set since creation or since the last release.
        return playbackParameters != null ? playbackParameters.speed : 1f;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each component is created only when it is null, so one set earlier is reused.
        if (renderersFactory == null) {
            renderersFactory = new DefaultRenderersFactory(appContext);
        }
        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(appContext);
        }
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
        }
        player = new SimpleExoPlayer.Builder(appContext, renderersFactory, trackSelector, loadControl,
                DefaultBandwidthMeter.getSingletonInstance(appContext),
                Util.getLooper(), new AnalyticsCollector(Clock.DEFAULT), true, Clock.DEFAULT)
                .build();
        // 视频播放器静音，声音由audioPlayer播放
        player.setVolume(0);
        // Built with all library defaults, so it shares no renderers factory, track selector or
        // load control with the video player.
        audioPlayer = new SimpleExoPlayer.Builder(appContext).build();
        // Both players are set to play as soon as they are prepared.
        setOptions();
        // The event logger is attached only when logging is enabled and the selector is a
        // MappingTrackSelector, because the logger needs that type.
        if (VideoViewManager.getInstance().enableLog) {
            if (trackSelector instanceof MappingTrackSelector) {
                player.addAnalyticsListener(new EventLogger((MappingTrackSelector) trackSelector, "ExoPlayer"));
            }
        }
        player.addListener(this);
        player.addVideoListener(this);
    }

    @Override
    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7385, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (player == null) return false;
        // For example, READY with playWhenReady false (paused) gives false, while BUFFERING with
        // playWhenReady true gives true. IDLE and ENDED always give false.
        int state = player.getPlaybackState();
        switch (state) {
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                return player.getPlayWhenReady();
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
            default:
                return false;
        }
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player == null) return;
        player.setPlayWhenReady(false);
        audioPlayer.setPlayWhenReady(false);
    }

    @Override
    public void prepareAsync() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player == null) return;

        // Both the video and the audio source must exist, or the call returns without preparing
        // either player.
        if (mediaSource == null || audioSource == null) return;

        // A speed set before this call is applied to both players before they prepare.
        if (playbackParameters != null) {
            player.setPlaybackParameters(playbackParameters);
            audioPlayer.setPlaybackParameters(playbackParameters);
        }

        preparing = true;
        // The listener is attached to the video source only. new Handler() binds to the calling
        // thread's looper, so this method needs a thread with a looper.
        mediaSource.addEventListener(new Handler(), mediaSourceEventListener);
        player.prepare(mediaSource);
        audioPlayer.prepare(audioSource);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The sync timer is disposed first, because its ticks read player, which is set to null
        // just below.
        if (seekSyncTask != null) {
            seekSyncTask.dispose();
            seekSyncTask = null;
        }
        if (player != null) {
            player.removeListener(this);
            player.removeVideoListener(this);
            // player is cleared before the release so that other methods see null and return
            // early. The video player is released on a new thread, while the audio player is
            // released on the calling thread.
            final SimpleExoPlayer playerToRelease = player;
            player = null;
            Thread thread = new Thread() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7405, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    playerToRelease.release();
                }
            };
            thread.start();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        // The flags are reset so that the state comparison in onPlayerStateChanged starts fresh
        // after a new prepare.
        preparing = false;
        buffering = false;
        playbackState = Player.STATE_IDLE;
        playWhenReady = false;
        playbackParameters = null;
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player == null) return;
        // Only the video is started. The audio then resumes through onIsPlayingChanged once the
        // video is actually playing.
        player.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            // stop(true) resets the video player and the surface is detached. The state flags are
            // reset only when player exists, while the audio player is stopped on its own check.
            player.stop(true);
            player.setVideoSurface(null);
            preparing = false;
            buffering = false;
            playbackState = Player.STATE_IDLE;
            playWhenReady = false;
        }
        if (audioPlayer != null) {
            audioPlayer.stop(true);
        }
    }

    @Override
    public void seekTo(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 7386, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (player == null) return;
        // Both players seek to the same time, so they restart in step.
        player.seekTo(time);
        audioPlayer.seekTo(time);
    }

    @Override
    public int getBufferedPercentage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7390, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return player != null ? player.getBufferedPercentage() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 7391, new Class[]{Surface.class}, Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        if (PatchProxy.proxy(new Object[]{new Float(v1), new Float(v2)}, this, changeQuickRedirect, false, 7393, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (audioPlayer != null) {
            // The two channel volumes are averaged into one value. For example, 1.0 and 0.5 give
            // 0.75. The video player stays muted.
            audioPlayer.setVolume((v1 + v2) / 2f);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (PatchProxy.proxy(new Object[]{isLooping ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7394, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            // The same repeat mode goes to both players, so the tracks loop together. Nothing
            // changes before initPlayer.
            player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
            audioPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (PatchProxy.proxy(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, 7396, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The speed is stored even when no player exists yet, and prepareAsync applies it later.
        playbackParameters = new PlaybackParameters(speed);
        if (player != null) {
            player.setPlaybackParameters(playbackParameters);
            audioPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    private void setOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        player.setPlayWhenReady(true);
        audioPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{isPlaying ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7397, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The audio mirrors the video's actual playing state. For example, when the video stalls
        // to buffer, isPlaying becomes false and the audio pauses until the video resumes.
        audioPlayer.setPlayWhenReady(isPlaying);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 7399, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the video player has this listener, so only its errors arrive here.
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (PatchProxy.proxy(new Object[]{playWhenReady ? (byte) 1 : (byte) 0, new Integer(playbackState)}, this, changeQuickRedirect, false, 7398, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlayerEventListener == null) return;
        // While preparing, the callback is dropped before the stored state is updated.
        if (preparing) return;
        // The switch runs only on a change. For example, READY followed by READY with the same
        // play flag is skipped, while BUFFERING followed by READY is handled.
        if (this.playWhenReady != playWhenReady ||
                this.playbackState != playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Reports 701 with the current buffered percentage and marks buffering, so
                    // that the next READY reports 702.
                    mPlayerEventListener.onInfo(701, getBufferedPercentage());
                    buffering = true;
                    break;
                case Player.STATE_READY:
                    // 702 is sent only when a 701 came first.
                    if (buffering) {
                        mPlayerEventListener.onInfo(702, getBufferedPercentage());
                        buffering = false;
                    }
                    // The timer is created once, the first time READY is handled, and after that
                    // only release disposes it.
                    if (seekSyncTask == null && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7402, new Class[0], Void.TYPE).isSupported) {
                        // 每100毫秒检查一次，音频与视频相差200毫秒以上时让音频跟上视频
                        seekSyncTask = Flowable.interval(100, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(tick -> {
                                    if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 7403, new Class[]{Long.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // For example, with the audio at 5300 ms and the video at 5000
                                    // ms, the gap of 300 ms is at least 200 ms and the audio is
                                    // playing, so the audio seeks to 5000. Paused audio is left
                                    // alone.
                                    if (Math.abs(audioPlayer.getCurrentPosition() - player.getCurrentPosition()) >= 200 && audioPlayer.isPlaying()) {
                                        audioPlayer.seekTo(player.getCurrentPosition());
                                    }
                                }).subscribe();
                    }
                    break;
                case Player.STATE_ENDED:
                    mPlayerEventListener.onCompletion();
                    break;
            }
            // The new state is stored after the switch, so the next callback compares against it.
            this.playbackState = playbackState;
            this.playWhenReady = playWhenReady;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onRenderedFirstFrame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first rendered frame ends preparation and sends info 3 once, since preparing is then
        // cleared.
        if (mPlayerEventListener != null && preparing) {
            mPlayerEventListener.onInfo(3, 0);
            preparing = false;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), new Integer(unappliedRotationDegrees), new Float(pixelWidthHeightRatio)}, this, changeQuickRedirect, false, 7400, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
            if (unappliedRotationDegrees > 0) {
                // A rotation is reported as info 10001 only when it is greater than 0.
                mPlayerEventListener.onInfo(10001, unappliedRotationDegrees);
            }
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    /**
     * prepareAsync attaches this listener to the video source. When reading starts while preparing
     * is still true, onPrepared is reported.
     */
    public MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            if (PatchProxy.proxy(new Object[]{new Integer(windowIndex), mediaPeriodId}, this, changeQuickRedirect, false, 7404, new Class[]{Integer.TYPE, MediaSource.MediaPeriodId.class}, Void.TYPE).isSupported) {
                return;
            }
            if (mPlayerEventListener != null && preparing) {
                mPlayerEventListener.onPrepared();
            }
        }
    };
}
