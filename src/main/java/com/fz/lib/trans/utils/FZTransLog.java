/*
 * Wraps android.util.Log so that each call writes only while the SDK singleton's debug flag is
 * set; the one-argument logDebug uses the fixed tag LibTrans, and warn simply passes through to
 * logWarn.
 */
package com.fz.lib.trans.utils;

import android.util.Log;

import com.fz.lib.trans.FZTransSDK;

/**
 * 日志
 */
public class FZTransLog {
    public static void logDebug(String msg) {
        // The flag is read on every call, so a change to it applies from the next message on.
        if(FZTransSDK.getInstance().debug)
        Log.d("LibTrans",msg);
    }
    public static void logDebug(String tag,String msg) {
        if(FZTransSDK.getInstance().debug)
        Log.d(tag,msg);
    }
    public static void logWarn(String tag,String msg) {
        if(FZTransSDK.getInstance().debug)
            Log.w(tag,msg);
    }
    public static void logError(String tag,String msg) {
        if(FZTransSDK.getInstance().debug)
            Log.e(tag,msg);
    }
    public static void info(String tag,String msg) {
        if(FZTransSDK.getInstance().debug)
            Log.i(tag,msg);
    }
    public static void warn(String tag,String msg) {
        logWarn(tag,msg);
    }
}
