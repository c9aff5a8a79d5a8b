// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// A piece of media to play. Here each source is a URI that the MediaPlayer-backed player opens.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

public interface MediaSource {
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    /** The URI the source reads from. */
    Uri getUri();

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);
}
