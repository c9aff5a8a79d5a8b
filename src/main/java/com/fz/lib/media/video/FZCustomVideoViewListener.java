package com.fz.lib.media.video;

/**
 * Told about a FZCustomVideoView's playback: its play state changes, and (optionally) its
 * progress.
 */
public interface FZCustomVideoViewListener {

    void onStateChanged(int state);

    /** The played position and the duration, in milliseconds. */
    default void onProgressChanged(int position, int duration) {
    }
}
