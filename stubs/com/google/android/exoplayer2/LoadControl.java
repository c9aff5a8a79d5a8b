// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Buffering policy; android.media.MediaPlayer buffers by itself.
package com.google.android.exoplayer2;

public interface LoadControl {
}
