/*
 * Callbacks for a video view's play, pause and full-screen clicks, each given the clicked view.
 */
package com.fz.lib.media.video;

import android.view.View;

public interface FZVideoViewPlayOnClickListener {
    void onPlayClicked(View view);
    void onPauseClicked(View view);
    void onFullscreenClicked(View view);
}
