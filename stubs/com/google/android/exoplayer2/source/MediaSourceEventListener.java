// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Media loading callbacks (empty defaults).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    default void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }
}
