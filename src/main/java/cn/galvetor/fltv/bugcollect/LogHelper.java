/*
 * Wraps android.util.Log so output appears only when enableDefaultLog is true; otherwise each call
 * returns -1 without logging.
 */
package cn.galvetor.fltv.bugcollect;

import android.util.Log;

public class LogHelper {
    private final static int RETURN_NOLOG = -1;

    /**
     * Off by default and not final, so callers switch all four wrappers at once.
     */
    public static boolean enableDefaultLog = false;

    public static int i(String tag, String msg) {
        // A null message becomes empty text, as Log does not accept a null message.
        msg = null == msg ? "" : msg;
        return enableDefaultLog ? Log.i(tag, msg) : RETURN_NOLOG;
    }

    public static int d(String tag, String msg) {
        msg = null == msg ? "" : msg;
        return enableDefaultLog ? Log.d(tag, msg) : RETURN_NOLOG;
    }

    public static int e(String tag, String msg) {
        msg = null == msg ? "" : msg;
        return enableDefaultLog ? Log.e(tag, msg) : RETURN_NOLOG;
    }

    public static int w(String tag, String msg) {
        msg = null == msg ? "" : msg;
        return enableDefaultLog ? Log.w(tag, msg) : RETURN_NOLOG;
    }
}
