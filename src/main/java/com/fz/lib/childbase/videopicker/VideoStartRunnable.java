/*
 * Calls start(false) on the manager's video view as it is at run time, so that view must not be
 * null then.
 */
package com.fz.lib.childbase.videopicker;

public class VideoStartRunnable implements Runnable {
    private final VideoViewManager manager;
    
    public VideoStartRunnable(VideoViewManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        manager.videoView.start(false);
    }
}
