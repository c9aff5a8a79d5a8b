package com.welvonor.publicutils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, with the same text shown again only after 2 s (as ToastUtils).
 */
public class ToastUtils2 {

    public static void show(Context context, String message) {
        ToastUtils.show(context, message);
    }

    public static void show(Context context, int resId) {
        ToastUtils.show(context, resId);
    }

    public static void showToast(Context context, String message) {
        ToastUtils.show(context, message);
    }

    public static void showToast(Context context, int resId) {
        ToastUtils.show(context, resId);
    }

    /** A toast shown for the given Toast duration (LENGTH_SHORT or LENGTH_LONG). */
    public static void showWithDuration(Context context, String message, int duration) {
        if (context != null && message != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static void showWithDuration(Context context, int resId, int duration) {
        if (context != null) {
            showWithDuration(context, context.getString(resId), duration);
        }
    }
}
