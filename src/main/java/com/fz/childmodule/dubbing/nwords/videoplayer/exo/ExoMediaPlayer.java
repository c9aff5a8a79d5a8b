/*
 * Plays a video track and a separate audio track together using two ExoPlayer instances: the muted
 * video player drives the surface, the listener events, position and duration, and the audio
 * player follows it. setDataSource builds both media sources, initPlayer builds both players, and
 * prepareAsync prepares them; calls made before initPlayer return without effect. The video
 * player's state callbacks are turned into info codes, completion and error calls on
 * playerEventListener. Audio play and pause follow the video player's real playing state, and
 * after the first READY a 100 ms timer re-seeks the audio when it drifts from the video. The flags
 * preparing, buffering, playbackState and playWhenReady filter repeated callbacks and are reset by
 * reset and release.
 */
package com.fz.childmodule.dubbing.nwords.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.view.Surface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.nwords.videoplayer.player.AbstractPlayer;
import com.fz.childmodule.dubbing.work.videoplayer.exo.ExoMediaSourceHelper;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoViewManager;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Exoplayer播放器实现
 */

public class ExoMediaPlayer extends AbstractPlayer implements VideoListener, Player.EventListener {

    /**
     * PatchProxy hook consulted by the guarded methods; when it reports a call as supported, that
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    /**
     * Muted player that renders to the surface; it is the only source of listener callbacks,
     * position, duration and buffered percentage.
     */
    public SimpleExoPlayer videoPlayer;
    /**
     * Plays the separate audio track; its play state follows the video through onIsPlayingChanged
     * and its position is pulled back by the sync timer.
     */
    public SimpleExoPlayer audioPlayer;
    public ExoMediaSourceHelper mediaSourceHelper;
    public MediaSource videoSource;
    public MediaSource audioSource;
    /**
     * Kept so a speed set before prepareAsync is applied to both players there; getSpeed reports 1
     * while it is null.
     */
    public PlaybackParameters playbackParameters;
    /**
     * These three are reused when already set, otherwise created on the first initPlayer and kept
     * for later calls.
     */
    public RenderersFactory renderersFactory;
    public TrackSelector trackSelector;
    public LoadControl loadControl;

    /**
     * True from prepareAsync until the first frame renders; while set, onPlayerStateChanged
     * ignores all states and onReadingStarted may report onPrepared.
     */
    public boolean preparing;
    public boolean buffering;
    /**
     * Last state and play flag handled by onPlayerStateChanged, used to drop callbacks that repeat
     * the same pair.
     */
    public int playbackState = Player.STATE_IDLE;
    public boolean playWhenReady = false;

    @Autowired(name = "/serviceHttpCache/httpCache")
    public VideoCacheService mVideoCacheService;
    /**
     * Non-null while the audio sync timer runs, which also keeps startAudioSync from starting a
     * second timer; only release clears it.
     */
    public Disposable progressSyncDisposable;

    public ExoMediaPlayer(Context context) {
        ARouter.getInstance().inject(this);
        // Keeps the application context instead of the given one, so the player does not hold the
        // caller's context alive.
        this.context = context.getApplicationContext();
        mediaSourceHelper = ExoMediaSourceHelper.getInstance(context);
    }

    @Override
    public void initPlayer() {
        RenderersFactory renderersFactory = this.renderersFactory;
        if (renderersFactory == null) {
            renderersFactory = new DefaultRenderersFactory(context);
            this.renderersFactory = renderersFactory;
        }

        TrackSelector trackSelector = this.trackSelector;
        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(context);
            this.trackSelector = trackSelector;
        }

        LoadControl loadControl = this.loadControl;
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
            this.loadControl = loadControl;
        }
        // Both players share the process-wide bandwidth meter instance.
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        // The video player gets the custom factory, selector and load control; it is muted at once
        // so sound comes only from the audio player.
        videoPlayer = new SimpleExoPlayer.Builder(context,renderersFactory,trackSelector,loadControl, bandwidthMeter, Util.getLooper(), new AnalyticsCollector(Clock.DEFAULT), true, Clock.DEFAULT).build();
        videoPlayer.setVolume(0);
        // The audio player is built with defaults and gets none of the custom factories or
        // listeners; it receives the same speed as the video player.
        audioPlayer = new SimpleExoPlayer.Builder(context).build();
        // Both players start with play-when-ready on, so they begin playing as soon as
        // prepareAsync has loaded them.
        setOptions();

        //播放器日志
        if (VideoViewManager.getInstance().enableLog && this.trackSelector instanceof MappingTrackSelector) {
            videoPlayer.addAnalyticsListener(new EventLogger((MappingTrackSelector) this.trackSelector, "ExoPlayer"));
        }

        // Only the video player is listened to; the audio player raises no callbacks here.
        videoPlayer.addListener(this);
        videoPlayer.addVideoListener(this);

    }

    private void setOptions() {
        videoPlayer.setPlayWhenReady(true);
        audioPlayer.setPlayWhenReady(true);
    }

    @Override
    public void setDataSource(String videoUrl,String audioUrl, Map<String, String> headers) {
        // Both sources come from the shared helper with the same headers; nothing loads until
        // prepareAsync.
        videoSource = mediaSourceHelper.getMediaSource(videoUrl, headers);
        audioSource=mediaSourceHelper.getMediaSource(audioUrl,headers);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        //no support
    }

    @Override
    public void start() {
        if (videoPlayer == null) return;
        // Only the video flag is set; the audio player is started by onIsPlayingChanged once the
        // video actually plays.
        videoPlayer.setPlayWhenReady(true);
    }


    @Override
    public void pause() {
        if (videoPlayer == null) return;
        // Both flags are cleared directly so the audio stops at once rather than waiting for the
        // video's callback.
        videoPlayer.setPlayWhenReady(false);
        audioPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (playerEventListener != null) {
            playerEventListener.onVideoSizeChanged(width, height);
            // Rotation is reported only when positive, with the angle passed as the extra value.
            if (unappliedRotationDegrees > 0) {
                // 10001：视频旋转角度
                playerEventListener.onInfo(10001, unappliedRotationDegrees);
            }
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // 首帧渲染，3：开始渲染
        if (playerEventListener != null && preparing) {
            // Sent once per prepare; clearing preparing lets onPlayerStateChanged start handling
            // states.
            playerEventListener.onInfo(3, 0);
            preparing = false;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        if (playerEventListener != null) playerEventListener.onError();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Ties audio to the video's real playing state, so when the video buffers or pauses,
        // isPlaying turns false and the audio pauses too.
        audioPlayer.setPlayWhenReady(isPlaying); // 播放状态
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playerEventListener == null) return;
        //准备的时候也会回调此方法，ignore，等真正准备好之后再处理
        if (preparing) return;
        //播放状态发生改变时才会进行下面的逻辑
        if (this.playWhenReady == playWhenReady && this.playbackState == playbackState) {
            return;
        }
        // For example, READY then BUFFERING sends 701 and sets buffering; the next READY sends 702
        // and clears it.
        switch (playbackState) {
            case Player.STATE_READY:
                //准备完成，如果之前是缓冲状态，说明这次是缓冲后的准备完成
                if (buffering) {
                    // 702：缓冲结束
                    playerEventListener.onInfo(702, getBufferedPercentage());
                    buffering = false;
                }
                // Every READY calls this, but the timer starts only the first time.
                startAudioSync();
                break;
            case Player.STATE_BUFFERING:
                //开始缓冲，701：缓冲开始
                playerEventListener.onInfo(701, getBufferedPercentage());
                buffering = true;
                break;
            case Player.STATE_ENDED:
                playerEventListener.onCompletion();
                break;
            default:
                break;
        }
        // Stored after the switch so the next callback is compared with this one.
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }

    // 每100ms检查一次，音频与视频进度相差200ms以上时让音频跟随视频
    private void startAudioSync() {
        // Returns early when a timer already exists or the PatchProxy hook handled the call.
        if(progressSyncDisposable != null || PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5620, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Ticks every 100 ms on the computation scheduler; the check itself runs on the main
        // thread, where both players are read.
        progressSyncDisposable = Flowable.interval(100,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext((l) -> {
                        if(PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 5621, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                            // Only a playing audio player is corrected: audio at 5300 ms against
                            // video at 5000 ms differs by 300, so audio seeks to 5000, while a 150
                            // ms gap is left alone.
                            if(Math.abs(audioPlayer.getCurrentPosition() - videoPlayer.getCurrentPosition()) >= 200 && audioPlayer.isPlaying()) {
                                audioPlayer.seekTo(videoPlayer.getCurrentPosition());
                            }})
                .subscribe();
    }

    @Override
    public void prepareAsync() {
        // Needs initPlayer and both data sources; otherwise the call does nothing and preparing
        // stays false.
        if (videoPlayer == null) return;
        if (videoSource == null || audioSource == null) return;
        if (playbackParameters != null) {
            videoPlayer.setPlaybackParameters(playbackParameters);
            audioPlayer.setPlaybackParameters(playbackParameters);
        }
        // Set before prepare so the state callbacks raised during preparation are ignored.
        preparing = true;
        // Only the video source is watched for onPrepared. The new Handler binds to the calling
        // thread's looper, so this must run on a thread that has one.
        videoSource.addEventListener(new Handler(), mediaSourceEventListener);

        videoPlayer.prepare(videoSource);
        audioPlayer.prepare(audioSource);
    }

    public MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
        @Override
        public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            // onPrepared is sent only while preparing is still true, that is, before the first
            // frame has rendered.
            if (playerEventListener != null && preparing) {
                playerEventListener.onPrepared();
            }
        }
    };

    @Override
    public void reset() {
        if (videoPlayer != null) {
            // stop(true) also clears the player's media and position; the stored sources remain,
            // so prepareAsync can prepare them again.
            videoPlayer.stop(true);
            videoPlayer.setVideoSurface(null);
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
    public boolean isPlaying() {
        // READY or BUFFERING with play-when-ready on counts as playing, so a buffering player
        // about to resume returns true and a paused ready one false.
        if (videoPlayer == null) return false;
        int state = videoPlayer.getPlaybackState();
        switch (state) {
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                return videoPlayer.getPlayWhenReady();
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
            default:
                return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (videoPlayer == null) return;
        // Both players seek to the same time so the tracks start aligned before the sync timer
        // checks them.
        videoPlayer.seekTo(time);
        audioPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if(progressSyncDisposable != null) {
            progressSyncDisposable.dispose();
            progressSyncDisposable = null;
        }

        // Listeners are removed and the field is nulled first, so no more callbacks arrive and the
        // getters fall back to 0; the release itself runs on a new thread.
        if (videoPlayer != null) {
            videoPlayer.removeListener(this);
            videoPlayer.removeVideoListener(this);
            SimpleExoPlayer player = videoPlayer;
            videoPlayer = null;
            new Thread() {
                @Override
                public void run() {
                    if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5624, new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    player.release();
                }
            }.start();
        }

        // The audio player is released on the caller's thread.
        if(audioPlayer != null) {
            audioPlayer.release();
        }

        // Flags return to their starting values, and the stored speed is dropped so getSpeed
        // returns 1.
        preparing = false;
        buffering = false;
        playbackState = Player.STATE_IDLE;
        playWhenReady = false;
        playbackParameters = null;
    }

    @Override
    public long getCurrentPosition() {
        if (videoPlayer == null) {
            return 0;
        }
        return videoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (videoPlayer == null) {
            return 0;
        }
        return videoPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        // Returns 0 before initPlayer and after release.
        return videoPlayer != null ? videoPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (videoPlayer != null) {
            videoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        // Averages the two channel volumes onto the audio player; the video player stays muted.
        // For example, 0.2 and 0.6 give 0.4.
        if (videoPlayer != null) audioPlayer.setVolume((v1 + v2) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (videoPlayer != null) {
            // Both players get the same repeat mode so the audio restarts with the video.
            videoPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
            audioPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Stored even when no player exists yet, so prepareAsync applies it later.
        playbackParameters = new PlaybackParameters(speed);
        if (videoPlayer != null) {
            videoPlayer.setPlaybackParameters(playbackParameters);
            audioPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public float getSpeed() {
        if (playbackParameters != null) return playbackParameters.speed;
        return 1f;
    }

    @Override
    public long getTcpSpeed() {
        //no support
        return 0;
    }

}
