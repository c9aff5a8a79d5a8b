package com.welvonor.publicutils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardUtils {

    /** True when external storage is mounted and writable. */
    public static boolean isSDCardUsable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
