package com.fz.lib.media.video;

import android.view.View;

/**
 * 播放回调
 */

public interface FZVideoViewListener extends VideoDurationChangedListener{

    /**
     * Callbacks for position, URL, readiness and visibility changes.
     */
    void onPositionChanged(int time);

    void onUrlChanged(String url);

    /** The video is ready to play; most pages don't need it. */
    default void onVideoReady() {
    }

    void onViewVisibilityChanged(View view, int visibility);
}
