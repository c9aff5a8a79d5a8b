/*
 * Runnable that VideoViewManager2.switchPlayer posts onto the player view, so startPlayback(false)
 * runs from the view's message queue after prepareAndLoad has been called; when PatchProxy reports
 * the call as supported, playback is not started here.
 */
package com.fz.lib.childbase.videopicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoViewManager2$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoViewManager2 manager;

    public VideoViewManager2$1(VideoViewManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28538, new Class[0], Void.TYPE).isSupported) {
            this.manager.videoView.startPlayback(false);
        }
    }
}
