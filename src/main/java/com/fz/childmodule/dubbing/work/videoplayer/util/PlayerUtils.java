/*
 * Static helpers for the video player: finding the Activity behind a context, measuring the
 * navigation bar and screen width, converting dp to pixels, detecting touches near the screen
 * edges, formatting millisecond times as clock text, and copying a collection without nulls.
 * isEdgeTouch builds on dp2px, getScreenWidth and getNavigationBarHeight.
 */
package com.fz.childmodule.dubbing.work.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class PlayerUtils {

    /**
     * Get activity from context object
     *
     * @param context something
     * @return object of Activity or null if it is not Activity
     */
    public static Activity getActivity(Context context) {

        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Unwraps one ContextWrapper layer per call and recurses until it reaches an Activity
            // or a context that is not a wrapper.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;

    }

    /**
     * 获取底部虚拟按键高度
     */
    public static int getNavigationBarHeight(@NonNull Context context) {
        boolean hasNavigationBar;
        Resources resources = context.getResources();
        // 屏幕实际尺寸与可用尺寸不一致时认为存在导航栏
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // A navigation bar is assumed when the real display size differs from the usable size in
        // either dimension; with no difference the height is 0.
        hasNavigationBar = realSize.y != size.y || realSize.x != size.x;
        if (hasNavigationBar) {
            // Reads the system dimension navigation_bar_height and returns it in pixels.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        if (isIncludeNav) {
            return context.getResources().getDisplayMetrics().widthPixels + getNavigationBarHeight(context);
        } else {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static boolean isEdgeTouch(Context context, MotionEvent event) {
        // The edge band is 40dp, for example 120px at density 3.0. A touch inside that band on any
        // side, in raw screen coordinates, counts as an edge touch.
        final int edgeSize = PlayerUtils.dp2px(context, 40);
        return (event.getRawX() < edgeSize ||
                event.getRawX() > getScreenWidth(context, true) - edgeSize ||
                event.getRawY() < edgeSize ||
                event.getRawY() > context.getResources().getDisplayMetrics().heightPixels + getNavigationBarHeight(context) - edgeSize);
    }

    public static String formatTime(int time) {
        // 3725000 ms gives 3725 s, that is 1 h, 2 min and 5 s, formatted as 1:02:05. 65000 ms has
        // 0 hours and prints 01:05.
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    @NonNull
    public static <T> List<T> filterNulls(@NonNull Collection<T> data) {
        // Returns a new list in the input order and leaves the source collection as it was.
        List<T> results = new ArrayList<>(data.size());
        for (T elem : data) {
            if (elem != null) {
                results.add(elem);
            }
        }
        return results;
    }
}
