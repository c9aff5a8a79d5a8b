/*
 * Reads the stored pad status through PreferenceHelper and reports whether the device is marked as
 * a pad.
 */
package com.fz.childmodule.dubbing.landscape;

import android.content.Context;

import com.fz.lib.childbase.utils.PreferenceHelper;

public class LandUtils {
    public static boolean isPad(Context context) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String status = preferenceHelper.getIsPadStatus();
        // Only the exact string "2" counts, and null or any other value gives false.
        return "2".equals(status);
    }
}
