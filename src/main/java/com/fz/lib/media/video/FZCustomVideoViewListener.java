package com.fz.lib.media.video;

/**
 * Marker type for listeners passed through Builder.
 */
public interface FZCustomVideoViewListener {}
