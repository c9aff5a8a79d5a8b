// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// Makes renderers; the MediaPlayer-backed player needs none.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
