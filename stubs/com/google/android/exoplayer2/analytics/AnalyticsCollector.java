// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Collects analytics events for the player builder; nothing is collected here.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

public class AnalyticsCollector implements AnalyticsListener {
    public AnalyticsCollector(Clock clock) {
    }
}
