/*
 * Receives the player events of each view that VideoViewManager.initVideo builds: visibility,
 * position, duration, URL changes and readiness. Its handler bodies are empty, so none of these
 * events changes any state.
 */
package com.fz.lib.childbase.videopicker;

import android.view.View;

import com.fz.lib.media.video.FZVideoViewListener;

public class VideoViewListener  implements FZVideoViewListener {


    public VideoViewListener(VideoViewManager manager) {
        
    }

    @Override
    public void onViewVisibilityChanged(View view, int visibility) {

    }

    @Override
    public void onPositionChanged(int newPosition) {

    }

    @Override
    public void onDurationChanged(int duration, int playableDuration) {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onVideoReady() {

    }

}
