// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The media timeline handed to onTimelineChanged; nothing reads it.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
