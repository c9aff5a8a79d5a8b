package com.fz.childmodule.mclass.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers of the class module: time stamps, installed apps, clipboard, keyboard, text
 * length limits and double taps.
 */
public class ClassUtil {
    /**
     * Taps closer together than this count as one.
     */
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * A server time in seconds as milliseconds.
     */
    public static long toMillis(long seconds) {
        return seconds * 1000L;
    }

    /**
     * A time stamp with 13 digits (milliseconds): a 10-digit seconds value is scaled up, one that
     * already has milliseconds is kept.
     */
    public static long toThirteenDigits(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when this tap follows the previous one too closely.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * Length in units: a Chinese (non-ASCII) character counts two, any other one.
     */
    public static int countTextView(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += text.charAt(i) > 127 ? 2 : 1;
        }
        return count;
    }

    /**
     * The text cut to at most maxChars Chinese characters, that is maxChars * 2 units as
     * countTextView counts them.
     */
    public static String truncateText(String text, int maxChars) {
        if (text == null) {
            return "";
        }
        int limit = maxChars * 2;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += text.charAt(i) > 127 ? 2 : 1;
            if (count > limit) {
                return text.substring(0, i);
            }
        }
        return text;
    }
}
