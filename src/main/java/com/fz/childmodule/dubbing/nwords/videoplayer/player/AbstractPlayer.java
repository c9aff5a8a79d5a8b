package com.fz.childmodule.dubbing.nwords.videoplayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.util.Map;

/**
 * The media engine behind the new-words VideoView. A player reports back through its
 * PlayerEventListener.
 */
public abstract class AbstractPlayer {

    /**
     * Info codes passed to onInfo: buffering starts and ends, first frame rendered, rotation.
     */
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    protected PlayerEventListener playerEventListener;

    public abstract void initPlayer();

    /**
     * @param videoUrl the video
     * @param audioUrl the sound played with it
     * @param headers  request headers, or null
     */
    public abstract void setDataSource(String videoUrl, String audioUrl, Map<String, String> headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void start();

    public abstract void pause();

    public abstract void prepareAsync();

    /**
     * Back to the state before setDataSource, keeping the engine.
     */
    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float v1, float v2);

    public abstract void setLooping(boolean isLooping);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract long getTcpSpeed();

    public void setPlayerEventListener(PlayerEventListener listener) {
        playerEventListener = listener;
    }

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
