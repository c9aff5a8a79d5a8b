/*
 * Treats a screen as a tablet when its configured size class is large or above, found by masking
 * screenLayout and comparing the result with the large constant.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;
import android.content.res.Configuration;

public class FZLandUtils {
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
