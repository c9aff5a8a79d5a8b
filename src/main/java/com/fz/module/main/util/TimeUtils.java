package com.fz.module.main.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the home pages: sign-in days, the feed's day titles and course lengths.
 */
public class TimeUtils {
    public static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A time in seconds (as the sign-in records give it) as "yyyy-MM-dd".
     */
    public static String formatDate(long timeSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeSeconds * 1000L));
    }

    /**
     * Year, month (1 to 12) and day of a "yyyy-MM-dd" text.
     */
    public static int[] getYearMonthDay(String date) {
        String[] parts = date.split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    /**
     * The weekday of a time in milliseconds, for example "星期一".
     */
    public static String getWeekDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A length in milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0L, millis / 1000L);
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
