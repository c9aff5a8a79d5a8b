package refactor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server times: the server sends Unix timestamps in seconds; these give milliseconds for the
 * Android date classes, the start of a day, and display forms.
 */
public class DateUtil {

    /** Seconds to milliseconds. */
    public static long toMillis(long seconds) {
        return seconds * 1000L;
    }

    /** A timestamp in seconds, as text, to milliseconds; 0 when it is no number. */
    public static long toMillis(String seconds) {
        return toMillis(parseLong(seconds));
    }

    public static long convertTime(long seconds) {
        return toMillis(seconds);
    }

    public static long convertTime(String seconds) {
        return toMillis(seconds);
    }

    public static long parse(String seconds) {
        return toMillis(seconds);
    }

    public static long parse(long seconds) {
        return toMillis(seconds);
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Midnight (local time) of the day the given millisecond time falls in. */
    public static long getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A timestamp in seconds as yyyy-MM-dd. */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(toMillis(seconds)));
    }

    public static String formatDate(String seconds) {
        return formatDate(parseLong(seconds));
    }

    /** Text cut to at most maxLength characters, with "..." when it was longer. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    public static String formatCount(long count) {
        return Preconditions.formatCount(count);
    }
}
