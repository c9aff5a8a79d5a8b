package com.welvonor.publicutils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as text: a stored time ("yyyy-MM-dd HH:mm:ss") is made from a Date, and a stored time
 * (that text, or seconds or milliseconds since 1970) is shown as "MM-dd HH:mm".
 */
public class TimeFormatter {

    private static final String STORED = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOWN = "MM-dd HH:mm";

    /** The date as a stored time. */
    public static String format(Date date) {
        return new SimpleDateFormat(STORED, Locale.CHINA).format(date);
    }

    /** A stored time as "MM-dd HH:mm"; text that is not a time comes back unchanged. */
    public static String format(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : new SimpleDateFormat(SHOWN, Locale.CHINA).format(date);
    }

    public static String format(Context context, String time) {
        return format(time);
    }

    /** The day as "yyyyMMdd". */
    public static String formatDate(long timeMillis) {
        return formatDate(new Date(timeMillis));
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        String text = time.trim();
        try {
            long value = Long.parseLong(text);
            return new Date(value < 100000000000L ? value * 1000 : value);
        } catch (NumberFormatException ignored) {
            // Not a number: try the stored text form.
        }
        try {
            return new SimpleDateFormat(STORED, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
