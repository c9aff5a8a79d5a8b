// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// its logger, handed to android.util.Log.
package org.apache.weex.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class WXLogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "" : msg);
    }

    public static String getStackTrace(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
