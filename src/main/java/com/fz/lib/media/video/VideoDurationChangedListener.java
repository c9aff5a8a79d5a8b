/*
 * Callback that receives a position together with a total duration.
 */
package com.fz.lib.media.video;

public interface VideoDurationChangedListener {
    void onDurationChanged(int position, int duration);
}
