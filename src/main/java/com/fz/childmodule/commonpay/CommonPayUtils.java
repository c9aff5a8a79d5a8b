package com.fz.childmodule.commonpay;

import android.content.Context;

import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;

/**
 * Helpers of the pay screens.
 */
public class CommonPayUtils {

    /**
     * Height of the pay screens' title bar in pixels: the status bar, which the transparent
     * screens draw under, plus the 48dp bar itself.
     */
    public static int getTitleBarHeight(Context context) {
        return FZSystemBarUtils.getStatusBarHeight(context) + FZUtils.dpToPx(context, 48);
    }
}
