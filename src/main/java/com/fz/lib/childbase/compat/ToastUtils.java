package com.fz.lib.childbase.compat;

import android.content.Context;

/**
 * Short toasts; repeats of the same message close together are shown once (through FZToast).
 */
public class ToastUtils {
    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        FZToast.showShortToast(context, message);
    }
}
