package com.welvonor.publicutils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time (seconds or milliseconds since 1970) as "yyyy-MM-dd HH:mm".
 */
public class TimeFormatUtils {

    public static String formatTime(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
