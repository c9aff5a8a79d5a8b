// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// A listener for playback analytics; the MediaPlayer-backed player sends it nothing.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
