/*
 * Writes debug and warning messages under one fixed tag, gated by a switch that is copied from the
 * player manager's log setting when the class loads.
 */
package com.fz.childmodule.dubbing.work.videoplayer.util;

import android.util.Log;

import com.fz.childmodule.dubbing.work.videoplayer.player.VideoViewManager;

public final class L {

    public static boolean enabled = VideoViewManager.getInstance().logEnabled;

    public static void debug(String debugInfo) {
        if (enabled)
            Log.d("DKPlayer", debugInfo);
    }

    public static void warn(String debugInfo) {
        if (enabled)
            Log.w("DKPlayer", debugInfo);
    }
}
