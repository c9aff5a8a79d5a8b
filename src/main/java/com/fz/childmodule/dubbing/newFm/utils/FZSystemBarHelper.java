package com.fz.childmodule.dubbing.newFm.utils;

import android.app.Activity;
import android.content.Context;

import com.fz.lib.utils.FZSystemBarUtils;

/**
 * Status bar of the FM lesson pages, whose header collapses into a light toolbar: see-through
 * with light icons over the expanded header, dark icons once collapsed.
 */
public class FZSystemBarHelper {

    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        FZSystemBarUtils.setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarAlpha(Activity activity, float alpha) {
        FZSystemBarUtils.setStatusBarAlpha(activity, alpha);
    }

    public static int getStatusBarHeight(Context context) {
        return FZSystemBarUtils.getStatusBarHeight(context);
    }

    /**
     * Whether the status bar icons can be made dark, so a light bar stays readable.
     */
    public static boolean isStatusBarDarkFontSupported() {
        return FZSystemBarUtils.canDarkIcons();
    }

    public static boolean isLightStatusBarSupported() {
        return isStatusBarDarkFontSupported();
    }

    public static void setStatusBarDarkFont(Activity activity) {
        FZSystemBarUtils.setStatusBarDarkFont(activity);
    }

    public static void setStatusBarLightFont(Activity activity) {
        FZSystemBarUtils.setStatusBarLightFont(activity);
    }

    /**
     * Header collapsed into the light toolbar: dark icons.
     */
    public static void applyCollapsedStyle(Activity activity) {
        setStatusBarDarkFont(activity);
    }

    /**
     * Header expanded under a see-through bar: light icons.
     */
    public static void applyExpandedStyle(Activity activity) {
        setStatusBarLightFont(activity);
    }
}
