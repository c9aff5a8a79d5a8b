package cn.galvetor.fltv.utils;

import android.util.Log;

/**
 * Debug log of the FLTV SDK: writes to logcat only while debugging is enabled (FLTVImpi sets it).
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "FLTV";

    private static boolean sDebugEnable = false;

    public static void setDebugEnable(boolean enable) {
        sDebugEnable = enable;
    }

    public static boolean isDebugEnable() {
        return sDebugEnable;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebugEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebugEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
