package com.fz.childmodule.dubbing.nwords.videoplayer.controller;

/**
 * A control component that also shows the gestures of the full-screen player: sliding to seek and
 * to change brightness or volume.
 */
public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
