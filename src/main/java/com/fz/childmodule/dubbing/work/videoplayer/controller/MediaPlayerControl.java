package com.fz.childmodule.dubbing.work.videoplayer.controller;

/**
 * What a controller may ask of the player view.
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void replay(boolean resetPosition);

    void setSpeed(float speed);

    float getSpeed();
}
