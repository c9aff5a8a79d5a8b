package com.fz.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: its color, a see-through bar that the content draws under, its height, and
 * dark or light icons.
 */
public class FZSystemBarUtils {

    /** True on systems where the app can color the status bar (Android 5 and later). */
    public static boolean canChangeStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Colors the status bar. alpha (0 to 1) darkens the color by laying black of that opacity
     * over it: 0 leaves the color as given, 1 gives black. The color's own alpha is kept, so
     * Color.TRANSPARENT gives a see-through bar.
     */
    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        if (activity == null || !canChangeStatusBar()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0f);
    }

    /**
     * Lets the content draw under the status bar, which becomes black of the given opacity
     * (0 fully see-through, 1 opaque).
     */
    public static void setStatusBarAlpha(Activity activity, float alpha) {
        if (activity == null || !canChangeStatusBar()) {
            return;
        }
        setImmersive(activity);
        int opacity = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        activity.getWindow().setStatusBarColor(Color.argb(opacity, 0, 0, 0));
    }

    /** Lets the content draw under the status bar; the bar keeps its color. */
    public static void setImmersive(Activity activity) {
        if (activity == null || !canChangeStatusBar()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        setDarkIcons(activity, true);
    }

    /** Light status bar icons and text, for a dark bar. */
    public static void setStatusBarLightFont(Activity activity) {
        setDarkIcons(activity, false);
    }

    /** The status bar's height in pixels, 0 when the system doesn't say. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** True where the status bar icons can be switched to dark (Android 6 and later). */
    public static boolean canDarkIcons() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null || !canDarkIcons()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Lays black of the given opacity (0 to 1) over the color, keeping the color's own alpha. */
    static int darken(int color, float alpha) {
        float keep = 1f - Math.max(0f, Math.min(1f, alpha));
        int red = Math.round(Color.red(color) * keep);
        int green = Math.round(Color.green(color) * keep);
        int blue = Math.round(Color.blue(color) * keep);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /** Hides the status and navigation bars; a swipe from the edge shows them for a moment. */
    public static void hideSystemBar(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Shows the status and navigation bars hidden by hideSystemBar again. */
    public static void showSystemBar(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }

    /** Content drawn under a fully see-through status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        setImmersive(activity);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }
}
