package com.fz.lib.ui.viewHelper;

import android.app.Activity;
import android.content.Context;

import com.fz.lib.utils.FZSystemBarUtils;

/**
 * Status bar helpers for screens: tint the bar, or let the content draw under it.
 * alpha (0 to 1) is the opacity of black laid over the bar color.
 */
public class SystemBarHelper {

    /** True where the status bar can be colored. */
    public static boolean canTintStatusBar() {
        return FZSystemBarUtils.canChangeStatusBar();
    }

    public static boolean isSupported() {
        return FZSystemBarUtils.canChangeStatusBar();
    }

    public static void tintStatusBar(Activity activity, int color, float alpha) {
        FZSystemBarUtils.setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        FZSystemBarUtils.setStatusBarColor(activity, color, alpha);
    }

    /** Content under a fully see-through status bar. */
    public static void immersiveStatusBar(Activity activity) {
        FZSystemBarUtils.setStatusBarAlpha(activity, 0f);
    }

    /** Content under the status bar, darkened by alpha. */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        FZSystemBarUtils.setStatusBarAlpha(activity, alpha);
    }

    public static void setStatusBarAlpha(Activity activity, float alpha) {
        FZSystemBarUtils.setStatusBarAlpha(activity, alpha);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setStatusBarDarkMode(Activity activity) {
        FZSystemBarUtils.setStatusBarDarkMode(activity);
    }

    /** Status bar icons and text in the app's style: dark, for its light bars. */
    public static void applyStatusBarMode(Activity activity) {
        FZSystemBarUtils.applyStatusBarStyle(activity);
    }

    /** Same as applyStatusBarMode. */
    public static void styleStatusBar(Activity activity) {
        FZSystemBarUtils.applyStatusBarStyle(activity);
    }

    /** Dark icons, for a screen whose status bar is light. */
    public static void setLightStatusBar(Activity activity) {
        FZSystemBarUtils.setLightStatusBar(activity);
    }

    /** Light icons, for a screen whose status bar is dark. */
    public static void setDarkStatusBar(Activity activity) {
        FZSystemBarUtils.setStatusBarLightFont(activity);
    }

    public static int getStatusBarHeight(Context context) {
        return FZSystemBarUtils.getStatusBarHeight(context);
    }

    /** Same as canTintStatusBar. */
    public static boolean isTintSupported() {
        return canTintStatusBar();
    }
}
