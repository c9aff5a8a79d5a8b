/*
 * Playback states carried by OneDubViewModel's status LiveData; pause there sets PAUSE.
 */
package com.fz.childmodule.dubbing.ui.onedub;

public enum PlayStatus {
    PLAY, PAUSE, RESUME;
}
