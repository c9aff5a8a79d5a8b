package com.fz.childmodule.dubbing.work.videoplayer.player;

import com.fz.childmodule.dubbing.work.videoplayer.exo.ExoMediaPlayerFactory;

import java.util.LinkedHashMap;

/**
 * Keeps the VideoViews of the module by tag, so a screen can release its players together, and
 * the player settings they share.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    /**
     * Whether the players log their events.
     */
    public boolean enableLog = false;
    public boolean logEnabled = false;
    /**
     * Set once the user agreed to play over a mobile network, so the prompt is not shown again.
     */
    public boolean playOnMobileNetwork = false;
    public PlayerFactory playerFactory = new ExoMediaPlayerFactory();
    private final LinkedHashMap<String, VideoView> mVideoViews = new LinkedHashMap<>();

    public static synchronized VideoViewManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    public static VideoViewManager instance() {
        return getInstance();
    }

    /**
     * Registers the player under tag, releasing a different player registered there before.
     */
    public void add(VideoView videoView, String tag) {
        VideoView old = mVideoViews.get(tag);
        if (old != null && old != videoView) {
            old.release();
        }
        mVideoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }
}
