// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// A debug analytics listener that would log player events; the MediaPlayer-backed player sends it none.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class EventLogger implements AnalyticsListener {
    private final String mTag;

    public EventLogger(MappingTrackSelector trackSelector, String tag) {
        mTag = tag;
    }
}
