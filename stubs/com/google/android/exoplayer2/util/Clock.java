// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The clock a player reads.
package com.google.android.exoplayer2.util;

import android.os.SystemClock;

public interface Clock {
    Clock DEFAULT = new Clock() {
        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    };

    long elapsedRealtime();
}
