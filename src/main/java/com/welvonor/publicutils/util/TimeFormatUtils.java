package com.welvonor.publicutils.util;

/**
 * A duration in seconds as "mm:ss", or "h:mm:ss" from an hour up.
 */
public class TimeFormatUtils {

    public static String formatDuration(int seconds) {
        int total = Math.max(0, seconds);
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int secs = total % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, secs) : String.format("%02d:%02d", minutes, secs);
    }
}
