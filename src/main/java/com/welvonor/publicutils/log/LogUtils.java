package com.welvonor.publicutils.log;

import android.util.Log;

/**
 * Logcat lines under a tag.
 */
public class LogUtils {

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
