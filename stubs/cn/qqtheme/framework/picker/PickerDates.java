// Part of the AndroidPicker stand-in: date bounds as milliseconds and the two-digit text the
// listeners receive.
package cn.qqtheme.framework.picker;

import java.util.Calendar;
import java.util.Locale;

final class PickerDates {
    private PickerDates() {
    }

    /** Millis of the given day (month counted from 1), at the start or at the end of the day. */
    static long millis(int year, int month, int day, boolean endOfDay) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        if (endOfDay) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MILLISECOND, -1);
        }
        return c.getTimeInMillis();
    }

    static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
