/*
 * Keeps one shared FZVideoView, reached through a static instance, and moves it between
 * containers. switchPlayer builds the view lazily, detaches it from any earlier parent, adds it
 * full size to the new container, loads the URLs and posts the start of playback. releaseVideoView
 * only pauses it, while releaseVideoPreview detaches, releases and nulls it. The videoView field
 * is the state all three methods share and check for null.
 */
package com.fz.lib.childbase.videopicker;

import android.content.Context;
import android.view.ViewGroup;

import com.fz.lib.media.video.FZVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoViewManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static VideoViewManager2 instance;

    public static VideoViewManager2 getInstance() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // shared instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28531, new Class[0], VideoViewManager2.class);
        if (proxy.isSupported) {
            return (VideoViewManager2) proxy.result;
        }
        if (instance == null) {
            synchronized (VideoViewManager2.class) {
                instance = new VideoViewManager2();
            }
        }
        return instance;
    }

    public FZVideoView videoView;

    /**
     * Moves the shared player into container and plays videoUrl with audioUrl there; the view is
     * built on first use and taken out of the page it was in before.
     */
    public void switchPlayer(Context context, ViewGroup container, String videoUrl, String audioUrl) {
        if (videoView == null) {
            videoView = new FZVideoView.Builder().build(context);
        }
        // A View can have only one parent, and addView below throws IllegalStateException if the
        // view is still attached to another container.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.prepareAndLoad(videoUrl, audioUrl, null);
        // Posting, rather than calling startPlayback directly, defers the start until the view's
        // queue runs it; a View that is not yet attached keeps posted work until it is.
        videoView.post(new VideoViewManager2$1(this));
    }

    /** Frees the player and drops the view; the next switchPlayer builds a new one. */
    public void releaseVideoPreview() {
        if (videoView == null) {
            return;
        }
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView.release();
        videoView = null;
    }

    public void releaseVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            // Only pauses, so the view stays in its container and can be resumed or moved by a
            // later switchPlayer.
            videoView.onPause();
        }
    }
}
