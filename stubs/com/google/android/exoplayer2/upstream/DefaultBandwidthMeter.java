// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Estimates bandwidth for the player builder; nothing is measured here.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter {
    private static DefaultBandwidthMeter sInstance;

    private DefaultBandwidthMeter() {
    }

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DefaultBandwidthMeter();
        }
        return sInstance;
    }
}
