// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Chooses tracks; android.media.MediaPlayer chooses its own.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
