// Stand-in for Logan (com.dianping.logan, Meituan-Dianping's log store and uploader), not served by Maven.
// No encrypted log store is kept here: each entry is handed to android.util.Log with its type.
package com.dianping.logan;

import android.util.Log;

public class Logan {
    private static final String TAG = "Logan";

    public static void w(String log, int type) {
        Log.i(TAG, "[" + type + "] " + log);
    }
}
