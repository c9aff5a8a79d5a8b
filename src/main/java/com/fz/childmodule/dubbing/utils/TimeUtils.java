/*
 * Formats a millisecond duration as "mm:ss", or as "h:mm:ss" once it reaches an hour, using one
 * shared StringBuilder and Formatter.
 */
package com.fz.childmodule.dubbing.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StringBuilder builder = new StringBuilder();

    public static Formatter formatter = new Formatter(builder, Locale.getDefault());

    public static String formatTime(long millSecond) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millSecond)}, null, changeQuickRedirect, true, 7211, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Milliseconds are truncated to whole seconds. For example, 3725000 ms gives 3725 s, so
        // hour 1, min 2, sec 5, printed as 1:02:05, while 65000 ms prints 01:05.
        int s = (int) (millSecond / 1000);
        int sec = s % 60;
        int min = s / 60 % 60;
        int hour = s / 3600;
        // The shared buffer is emptied before each call, since Formatter appends to it.
        builder.setLength(0);
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, min, sec).toString();
        } else {
            return formatter.format("%02d:%02d", min, sec).toString();
        }
    }
}
