// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The player, handed on to android.media.MediaPlayer: prepare opens the source's URI, and the
// MediaPlayer's prepared/completion/error/size events come back as the ExoPlayer callbacks the app
// listens for (onPlayerStateChanged, onIsPlayingChanged, onPlayerError, onVideoSizeChanged...), on the
// looper the player was built on. A URI the device can't open is reported through onPlayerError.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    /** Duration when it is not known yet (ExoPlayer's C.TIME_UNSET). */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public static final class Builder {
        private final Context mContext;
        private Looper mLooper;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                       LoadControl loadControl, DefaultBandwidthMeter bandwidthMeter, Looper looper,
                       AnalyticsCollector analyticsCollector, boolean useLazyPreparation, Clock clock) {
            mContext = context;
            mLooper = looper;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(mContext, mLooper != null ? mLooper : Util.getLooper());
        }
    }

    private final Context mContext;
    private final Handler mHandler;
    private final CopyOnWriteArrayList<EventListener> mListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> mVideoListeners = new CopyOnWriteArrayList<>();

    private MediaPlayer mMediaPlayer;
    private MediaSource mMediaSource;
    private boolean mPrepared;
    private int mState = STATE_IDLE;
    private boolean mPlayWhenReady;
    private boolean mReportedPlaying;
    private long mPendingSeekMs;
    private int mBufferedPercent;
    private float mVolume = 1f;
    private int mRepeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters mPlaybackParameters = PlaybackParameters.DEFAULT;
    private Surface mSurface;
    private SurfaceHolder mSurfaceHolder;
    private boolean mReleased;

    private SimpleExoPlayer(Context context, Looper looper) {
        mContext = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
        mHandler = new Handler(looper);
    }

    public void addListener(EventListener listener) {
        if (listener != null) {
            mListeners.addIfAbsent(listener);
        }
    }

    public void removeListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        if (listener != null) {
            mVideoListeners.addIfAbsent(listener);
        }
    }

    public void removeVideoListener(VideoListener listener) {
        mVideoListeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        // MediaPlayer gives no analytics events
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (mReleased) {
            return;
        }
        releaseMediaPlayer();
        if (resetPosition) {
            mPendingSeekMs = 0;
        }
        mBufferedPercent = 0;
        mMediaSource = mediaSource;
        Uri uri = mediaSource != null ? mediaSource.getUri() : null;
        final MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (player != mMediaPlayer) {
                    return;
                }
                mPrepared = true;
                if (mMediaSource instanceof BaseMediaSource) {
                    ((BaseMediaSource) mMediaSource).dispatchReadingStarted();
                }
                if (mPendingSeekMs > 0) {
                    player.seekTo((int) mPendingSeekMs);
                }
                setState(STATE_READY);
                applyPlayWhenReady();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (player != mMediaPlayer || mRepeatMode != REPEAT_MODE_OFF) {
                    return;
                }
                setState(STATE_ENDED);
                updateIsPlaying();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                if (player == mMediaPlayer) {
                    fail(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, "MediaPlayer error " + what + "/" + extra, null));
                }
                return true;
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                mBufferedPercent = percent;
            }
        });
        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
                for (VideoListener listener : mVideoListeners) {
                    listener.onVideoSizeChanged(width, height, 0, 1f);
                }
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer player, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    for (VideoListener listener : mVideoListeners) {
                        listener.onRenderedFirstFrame();
                    }
                }
                return false;
            }
        });
        setState(STATE_BUFFERING);
        try {
            if (uri == null) {
                throw new IllegalArgumentException("no media URI");
            }
            mp.setDataSource(mContext, uri);
            if (mSurface != null) {
                mp.setSurface(mSurface);
            } else if (mSurfaceHolder != null) {
                mp.setDisplay(mSurfaceHolder);
            }
            mp.setVolume(mVolume, mVolume);
            mp.setLooping(mRepeatMode != REPEAT_MODE_OFF);
            mp.prepareAsync();
        } catch (Exception e) {
            final ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, "Source error: " + e.getMessage(), e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mp == mMediaPlayer) {
                        fail(error);
                    }
                }
            });
        }
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        setState(STATE_IDLE);
        updateIsPlaying();
        for (EventListener listener : mListeners) {
            listener.onPlayerError(error);
        }
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, state);
        }
    }

    private void applyPlayWhenReady() {
        MediaPlayer mp = mMediaPlayer;
        if (mp != null && mPrepared && mState == STATE_READY) {
            try {
                if (mPlayWhenReady && !mp.isPlaying()) {
                    mp.start();
                    applySpeed(mp);
                } else if (!mPlayWhenReady && mp.isPlaying()) {
                    mp.pause();
                }
            } catch (IllegalStateException e) {
                fail(new ExoPlaybackException(ExoPlaybackException.TYPE_UNEXPECTED, "MediaPlayer state: " + e.getMessage(), e));
                return;
            }
        }
        updateIsPlaying();
    }

    private void applySpeed(MediaPlayer mp) {
        if (Build.VERSION.SDK_INT >= 23 && mPlaybackParameters.speed != 1f) {
            try {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(mPlaybackParameters.speed);
                params.setPitch(mPlaybackParameters.pitch);
                mp.setPlaybackParams(params);
            } catch (RuntimeException e) {
                // the speed is kept at normal when the device refuses it
            }
        }
    }

    private void updateIsPlaying() {
        boolean playing = isPlaying();
        if (playing != mReportedPlaying) {
            mReportedPlaying = playing;
            for (EventListener listener : mListeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        mPlayWhenReady = playWhenReady;
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(playWhenReady, mState);
        }
        if (mState == STATE_ENDED && playWhenReady) {
            return;
        }
        applyPlayWhenReady();
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public int getPlaybackState() {
        return mState;
    }

    public boolean isPlaying() {
        return mPlayWhenReady && mState == STATE_READY;
    }

    public void seekTo(long positionMs) {
        mPendingSeekMs = Math.max(0, positionMs);
        MediaPlayer mp = mMediaPlayer;
        if (mp != null && mPrepared) {
            mp.seekTo((int) mPendingSeekMs);
            if (mState == STATE_ENDED) {
                setState(STATE_READY);
                applyPlayWhenReady();
            }
        }
        for (EventListener listener : mListeners) {
            listener.onSeekProcessed();
        }
    }

    public long getDuration() {
        MediaPlayer mp = mMediaPlayer;
        if (mp != null && mPrepared) {
            int duration = mp.getDuration();
            return duration >= 0 ? duration : TIME_UNSET;
        }
        return TIME_UNSET;
    }

    public long getCurrentPosition() {
        MediaPlayer mp = mMediaPlayer;
        if (mp != null && mPrepared) {
            return mp.getCurrentPosition();
        }
        return mPendingSeekMs;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    public int getBufferedPercentage() {
        return mPrepared ? mBufferedPercent : 0;
    }

    public void setVolume(float volume) {
        mVolume = volume;
        MediaPlayer mp = mMediaPlayer;
        if (mp != null) {
            mp.setVolume(volume, volume);
        }
    }

    public void setRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
        MediaPlayer mp = mMediaPlayer;
        if (mp != null) {
            mp.setLooping(repeatMode != REPEAT_MODE_OFF);
        }
        for (EventListener listener : mListeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        mPlaybackParameters = playbackParameters != null ? playbackParameters : PlaybackParameters.DEFAULT;
        MediaPlayer mp = mMediaPlayer;
        if (mp != null && isPlaying()) {
            applySpeed(mp);
        }
        for (EventListener listener : mListeners) {
            listener.onPlaybackParametersChanged(mPlaybackParameters);
        }
    }

    public PlaybackParameters getPlaybackParameters() {
        return mPlaybackParameters;
    }

    public void setVideoSurface(Surface surface) {
        mSurface = surface;
        mSurfaceHolder = null;
        MediaPlayer mp = mMediaPlayer;
        if (mp != null) {
            mp.setSurface(surface);
        }
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        mSurface = null;
        MediaPlayer mp = mMediaPlayer;
        if (mp != null) {
            mp.setDisplay(holder);
        }
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        releaseMediaPlayer();
        if (reset) {
            mPendingSeekMs = 0;
        }
        setState(STATE_IDLE);
        updateIsPlaying();
    }

    public void release() {
        releaseMediaPlayer();
        mState = STATE_IDLE;
        mReleased = true;
        mListeners.clear();
        mVideoListeners.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void releaseMediaPlayer() {
        MediaPlayer mp = mMediaPlayer;
        mMediaPlayer = null;
        mPrepared = false;
        if (mp != null) {
            try {
                mp.release();
            } catch (RuntimeException e) {
                // already gone
            }
        }
    }
}
