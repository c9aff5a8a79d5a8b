/*
 * Switches an activity window between letting content extend into the display cutout along the
 * short edges and the default cutout handling, on Android P and later only.
 */
package com.fz.childmodule.dubbing.work.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * 全面屏手机刘海屏、水滴屏适配
 */
public final class CutoutUtil {

    /**
     * 设置是否允许内容扩展到刘海屏区域
     */
    public static void setLayoutInDisplayCutout(Context context, boolean allowExtendIntoCutout) {

        // Walks through wrapping contexts to reach the Activity; if no Activity is found, nothing
        // is changed.
        Activity activity = PlayerUtils.getActivity(context);
        if (activity == null) return;

        // Android P 及以上才支持刘海屏设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if (allowExtendIntoCutout) {
                //允许内容延伸到刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                //保证全屏显示后，内容不在刘海屏区域显示
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            // setAttributes pushes the changed cutout mode to the window.
            activity.getWindow().setAttributes(lp);
        }
    }
}
