package com.fz.lib.childbase.compat;

import android.util.Log;

/**
 * Error log of the child modules, under one tag.
 */
public class FZLog {
    public static final String TAG = "FZLog";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Same as error. */
    public static void e(String msg) {
        error(msg);
    }
}
