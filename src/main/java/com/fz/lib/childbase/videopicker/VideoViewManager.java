package com.fz.lib.childbase.videopicker;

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
     * Pauses the shared view if one is set, without clearing the reference.
     */
    public void releaseVideo(){
        if (videoView != null) {
            videoView.pauseIfVisible();
        }
    }
}
