package com.fz.childmodule.dubbing.nwords.videoplayer.player;

import java.util.LinkedHashMap;

/**
 * Keeps the new-words VideoViews by tag and the settings they share.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    /**
     * Whether the players log their events.
     */
    public boolean enableLog = false;
    /**
     * Set once the user agreed to play over a mobile network, so the prompt is not shown again.
     */
    public boolean playOnMobileNetwork = false;
    private final LinkedHashMap<String, VideoView> mVideoViews = new LinkedHashMap<>();

    public static synchronized VideoViewManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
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

    public void releaseByTag(String tag) {
        VideoView videoView = mVideoViews.remove(tag);
        if (videoView != null) {
            videoView.release();
        }
    }
}
