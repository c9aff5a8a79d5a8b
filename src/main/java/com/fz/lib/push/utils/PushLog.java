/*
 * Logging helpers under one tag. log writes debug output only while the FZPushSDK singleton
 * reports debug mode. logError always writes an error entry and turns a null message into the text
 * "null".
 */
package com.fz.lib.push.utils;

import android.util.Log;

import com.fz.lib.push.FZPushSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PushLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void log(String log) {
        if (PatchProxy.proxy(new Object[]{log}, null, changeQuickRedirect, true, 30537, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZPushSDK.getInstance().isDebug()) {
            Log.d("FZPushSDK", log);
        }
    }

    public static void logError(String log) {
        Log.e("FZPushSDK", String.valueOf(log));
    }
}
