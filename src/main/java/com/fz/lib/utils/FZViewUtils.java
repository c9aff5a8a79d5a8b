package com.fz.lib.utils;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * View click helpers: a shared guard against fast repeated taps, and dialog buttons that run
 * their listener and then close the dialog.
 */
public class FZViewUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** Time of the last click check, shared by every caller (FZUtils.isFastDoubleClick too). */
    public static long lastClickTime;

    /**
     * True when the previous click check was less than 500 ms ago; every call starts a new window.
     */
    public static boolean isFastClick(View view) {
        return FZUtils.isFastDoubleClick();
    }

    /**
     * The view runs the listener and then dismisses the dialog.
     */
    public static void setClickListener(View view, View.OnClickListener listener, Dialog dialog) {
        setDialogClickListener(view, listener, dialog);
    }

    /**
     * The close view runs the listener and then dismisses the dialog.
     */
    public static void setCloseListener(View view, View.OnClickListener listener, Dialog dialog) {
        setDialogClickListener(view, listener, dialog);
    }

    /**
     * The view runs the listener (if any) and then dismisses the dialog (if any).
     */
    public static void setDialogClickListener(View view, final View.OnClickListener listener, final Dialog dialog) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
