package com.fz.lib.childbase.videopicker;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.fz.lib.media.video.FZSimpleExoVideoView;

public class VideoViewManager {
    /**
     * Lazily created singleton. The null check outside the lock can let two threads each create an
     * instance.
     */
    public static VideoViewManager instance;
    public FZSimpleExoVideoView videoView;
    
    public static VideoViewManager getInstance(){
        if (instance == null){
            synchronized (VideoViewManager.class){
                instance = new VideoViewManager();
            }
        }
        return instance;
    }
    public VideoViewManager(){
    }

    /**
     * Plays the video at path in container: the one shared view moves there from the page it
     * played in before (whose playback stops) and starts playing.
     */
    public void initVideo(Activity activity, ViewGroup container, String path) {
        releaseAndStopVideo();
        FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
        // Local files are played directly, without the caching proxy.
        builder.proxyEnabled = path != null && (path.startsWith("http://") || path.startsWith("https://"));
        builder.listener = new VideoViewListener(this);
        videoView = builder.build(activity);
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.play(path);
        videoView.start(false);
    }
    
    /**
     * Pauses the shared view if one is set, without clearing the reference.
     */
    public void releaseVideo(){
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Stops the shared view, frees its player and takes it out of its page.
     */
    public void releaseAndStopVideo() {
        if (videoView == null) {
            return;
        }
        videoView.destroy();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        videoView = null;
    }
}
