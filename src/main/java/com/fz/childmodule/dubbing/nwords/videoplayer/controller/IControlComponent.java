package com.fz.childmodule.dubbing.nwords.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * A part of the new-words player's controls (title bar, prepare/complete views). The controller
 * hands each component its ControlWrapper and passes every state change and the progress on.
 */
public interface IControlComponent {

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
     * @param playerMode one of VideoView.PLAYER_*
     */
    default void onPlayerModeChanged(int playerMode) {
    }

    default void onProgressUpdate(int duration, int position) {
    }

    default void onProgressChanged(int duration, int position) {
    }

    default void onLockStateChanged(boolean isLocked) {
    }
}
