/*
 * Contract for a video view: play a time window, optionally looped and animated, pause, stop, show
 * a cover, set the URL and mute.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

@Keep
public interface IVideoView {

    void play(int beginTimeMs, int endTimeMs, boolean isLoop,boolean isShowAnim);

    void pause();

    void stop();

    void showCover(String url);

    void setVideoUrl(String url);

    void setIsMute(boolean isMute);
}
