// Stand-in for com.handmark.pulltorefresh.library.internal.CLog, the log helper bundled with the
// pull-to-refresh copy; callers use its two entry points, a (progress notes) and b (failures).
package com.handmark.pulltorefresh.library.internal;

import android.util.Log;

public class CLog {
    private CLog() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
