package com.welvonor.publicutils;

/**
 * Guards against fast repeated taps.
 */
public class ClickUtils {

    private static long lastClickTime;

    /** True when the previous check was less than 500 ms ago; every call starts a new window. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        lastClickTime = now;
        return interval > 0 && interval < 500;
    }
}
