package com.fz.childmodule.dubbing.work.videoplayer.controller;

/**
 * What the control components may ask of the controller.
 */
public interface IVideoController {

    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();

    boolean hasCutout();

    int getCutoutHeight();

    /**
     * Tells the components again whether the controls are shown now.
     */
    void handleVisibilityChanged();
}
