// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Reads media bytes; android.media.MediaPlayer reads the URI itself, so only the factory type is kept.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
