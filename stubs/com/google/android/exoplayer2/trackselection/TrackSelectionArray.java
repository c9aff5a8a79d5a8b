// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The selected tracks handed to onTracksChanged.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray() {
        length = 0;
    }
}
