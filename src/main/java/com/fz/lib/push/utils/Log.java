package com.fz.lib.push.utils;

/**
 * Logcat lines of the push library.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
