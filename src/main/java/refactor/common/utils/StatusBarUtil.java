package refactor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and icon colour.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Colours the status bar; alpha (0-1 or 0-255) darkens the colour by that share.
     */
    public static void setColor(Activity activity, int color, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(blend(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        setColor(activity, color, alpha);
    }

    public static void setColorAlpha(Activity activity, int color, float alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * A view drawn under a transparent status bar: its background gets the colour.
     */
    public static void setColorAlpha(View view, int color, float alpha) {
        if (view != null) {
            view.setBackgroundColor(blend(color, alpha));
        }
    }

    /**
     * Makes the status bar transparent so the content draws under it.
     */
    public static void setStatusBarAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.TRANSPARENT, 1 - alpha);
    }

    public static void setAlpha(Activity activity, float alpha) {
        setStatusBarAlpha(activity, alpha);
    }

    /**
     * A bar drawn under a transparent status bar keeps its content below the status bar.
     */
    public static void setTranslucent(View view) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static boolean isLightModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isDarkModeSupported() {
        return isLightModeSupported();
    }

    public static boolean supportsDarkStatusIcons() {
        return isLightModeSupported();
    }

    /** Dark status bar icons, for a light status bar. */
    public static void setLightMode(Activity activity) {
        if (activity == null || !isLightModeSupported()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark status bar. */
    public static void setDarkMode(Activity activity) {
        if (activity == null || !isLightModeSupported()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStatusIcons(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusIcons(Activity activity) {
        setDarkMode(activity);
    }

    private static int blend(int color, float alpha) {
        float share = alpha > 1 ? alpha / 255f : alpha;
        if (share <= 0) {
            return color;
        }
        float keep = 1 - share;
        int red = (int) (Color.red(color) * keep);
        int green = (int) (Color.green(color) * keep);
        int blue = (int) (Color.blue(color) * keep);
        int a = Color.alpha(color) + (int) ((255 - Color.alpha(color)) * share);
        return Color.argb(a, red, green, blue);
    }
}
