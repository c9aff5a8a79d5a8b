package refactor.common.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and comparisons; server timestamps are in seconds.
 */
public class DateUtil2 {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Now, in seconds. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeSeconds() {
        return currentTime();
    }

    /** The device clock, in milliseconds. */
    public static long correctTime(long millis) {
        return millis;
    }

    public static long getNow(long millis) {
        return millis;
    }

    /** Milliseconds in the given pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * How long ago a time (in seconds) was, for comments and updates: just now, minutes, hours,
     * days, or the date.
     */
    public static String formatTime(Context context, long seconds) {
        long diff = currentTime() - seconds;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return (diff / MINUTE) + "分钟前";
        } else if (diff < DAY) {
            return (diff / HOUR) + "小时前";
        } else if (diff < 30 * DAY) {
            return (diff / DAY) + "天前";
        }
        return format(seconds * 1000L, "yyyy-MM-dd");
    }

    public static String formatTime(Context context, String seconds) {
        return formatTime(context, toLong(seconds));
    }

    /** A date text in one pattern, given again in another; the text as is when it does not parse. */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        Date parsed = parse(date, fromPattern);
        return parsed == null ? date : new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
    }

    /** The date text in the pattern, or null when it does not parse. */
    public static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String date, String pattern) {
        return parse(date, pattern);
    }

    /** Days, hours and minutes from one time to another, both in seconds. */
    public static int[] getTimeInterval(long from, long to) {
        long diff = Math.max(0, to - from);
        return new int[]{(int) (diff / DAY), (int) (diff % DAY / HOUR), (int) (diff % HOUR / MINUTE)};
    }

    /** Whole days from one millisecond time to another. */
    public static int daysBetween(long fromMillis, long toMillis) {
        return (int) ((toMillis - fromMillis) / (DAY * 1000L));
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether today is the birthday (yyyy-MM-dd) given. */
    public static boolean isBirthday(String birthday) {
        Date date = parse(birthday, "yyyy-MM-dd");
        if (date == null) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        return birth.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && birth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /** Month (1-12) of a time in seconds. */
    public static int getMonth(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.get(Calendar.YEAR);
    }

    /** Heading of a month's group in a bill list: "本月" for this month, else "yyyy年MM月". */
    public static String getTitleTime(long seconds) {
        if (getYear(seconds) == getYear(currentTime()) && getMonth(seconds) == getMonth(currentTime())) {
            return "本月";
        }
        return format(seconds * 1000L, "yyyy年MM月");
    }

    /** Time of a bill line: MM-dd HH:mm. */
    public static String getCreateTime(long seconds) {
        return format(seconds * 1000L, "MM-dd HH:mm");
    }

    private static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
