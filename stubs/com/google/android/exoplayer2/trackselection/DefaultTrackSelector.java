// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The default track selector.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends MappingTrackSelector {
    public DefaultTrackSelector() {
    }

    public DefaultTrackSelector(Context context) {
    }
}
