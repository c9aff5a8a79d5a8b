// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// The SDK's log: to android.util.Log when switched on (the local log file is not kept here).
package com.xs.utils;

import android.util.Log;

public class LocalLog {
    private static volatile boolean sAndroidLog = true;
    private static String sFileName;
    private static String sLogPath;

    public static void setFileName(String fileName) {
        sFileName = fileName;
    }

    public static void setLogPath(String logPath) {
        sLogPath = logPath;
    }

    public static void switchLog(boolean androidLog, boolean localLog) {
        sAndroidLog = androidLog;
    }

    public static void d(String tag, String msg) {
        if (sAndroidLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sAndroidLog) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sAndroidLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
