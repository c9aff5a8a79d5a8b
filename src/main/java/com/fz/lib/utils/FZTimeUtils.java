package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time helpers that FZUtils hands on to.
 */
public class FZTimeUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** A time below this many milliseconds (2001-09-09) is taken to be in seconds. */
    private static final long SECONDS_LIMIT = 1000000000000L;

    /**
     * Returns the time in milliseconds, whether it was given in seconds or in milliseconds.
     */
    public static long toMillis(long time) {
        return (time > 0 && time < SECONDS_LIMIT) ? time * 1000 : time;
    }

    /**
     * Parses the text with the pattern; returns null when it doesn't parse.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }
}
