/*
 * Keeps the Activity given at construction and offers a static check for whether the device runs
 * Android Lollipop (API 21) or newer.
 */
package com.fz.lib.childbase.videopicker.provider;

import android.app.Activity;
import android.os.Build;

/**
 * 拍摄代理
 */

public class CameraProviderFactroy {
    public Activity activity;

    public CameraProviderFactroy(Activity activity) {
        this.activity = activity;
    }
    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
