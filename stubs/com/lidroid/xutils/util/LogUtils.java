// Stand-in for xUtils 2's com.lidroid.xutils.util.LogUtils: logs under the calling class's name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    public static void e(String content, Throwable tr) {
        Log.e(callerTag(), content, tr);
    }

    private static String callerTag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + "." + caller.getMethodName();
    }
}
