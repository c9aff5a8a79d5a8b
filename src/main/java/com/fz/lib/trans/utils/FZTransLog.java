package com.fz.lib.trans.utils;

import android.util.Log;

import com.fz.lib.trans.FZTransSDK;

/**
 * 日志
 */
public class FZTransLog {
    public static void logDebug(String msg) {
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
}
