package com.fz.childmodule.dubbing.work.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * A part of the player's controls (title bar, seek bar, prepare/complete/error views). The
 * controller hands each component its ControlWrapper and passes every state change on; the
 * components of this module use one of two naming sets (attach/onPlayerStateChanged/setProgress
 * or setControlWrapper/onScreenModeChanged/onProgressUpdate), so both are delivered.
 */
public interface IControlComponent {

    default void attach(@NonNull ControlWrapper controlWrapper) {
    }

    default void setControlWrapper(@NonNull ControlWrapper controlWrapper) {
    }

    /**
     * The view added to the controller; null for components that draw nothing.
     */
    View getView();

    default void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * @param playState one of VideoView.STATE_*
     */
    default void onPlayStateChanged(int playState) {
    }

    /**
     * @param playerState one of VideoView.PLAYER_*
     */
    default void onPlayerStateChanged(int playerState) {
    }

    default void onScreenModeChanged(int screenMode) {
    }

    default void onFullScreenChanged(boolean isFullScreen) {
    }

    default void setProgress(int duration, int position) {
    }

    default void onProgressUpdate(int duration, int position) {
    }

    default void onLockStateChanged(boolean isLocked) {
    }
}
