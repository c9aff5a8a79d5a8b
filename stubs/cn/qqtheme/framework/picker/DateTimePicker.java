// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DateTimePicker: a date dialog (within the
// range set) followed by a 24-hour time dialog; the listener gets year, month, day, hour and minute as
// text. A picked time of day outside the time range set is moved to its nearest end.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import java.util.Calendar;

public class DateTimePicker {
    protected final Activity activity;
    private long minMillis = Long.MIN_VALUE;
    private long maxMillis = Long.MAX_VALUE;
    private Calendar selected;
    private int startMinuteOfDay = 0;
    private int endMinuteOfDay = 23 * 60 + 59;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        this.activity = activity;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    public void setRangeStart(int year, int month, int day) {
        minMillis = PickerDates.millis(year, month, day, false);
    }

    public void setRangeEnd(int year, int month, int day) {
        maxMillis = PickerDates.millis(year, month, day, true);
    }

    public void setStartTime(int hour, int minute) {
        startMinuteOfDay = hour * 60 + minute;
    }

    public void setEndTime(int hour, int minute) {
        endMinuteOfDay = hour * 60 + minute;
    }

    public void setSelectedDateTime(int year, int month, int day, int hour, int minute) {
        selected = Calendar.getInstance();
        selected.clear();
        selected.set(year, month - 1, day, hour, minute);
    }

    public void show() {
        final Calendar start = selected != null ? (Calendar) selected.clone() : Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            new TimePickerDialog(activity, (timeView, pickedHour, pickedMinute) -> {
                int minuteOfDay = Math.max(startMinuteOfDay, Math.min(endMinuteOfDay, pickedHour * 60 + pickedMinute));
                int h = minuteOfDay / 60;
                int min = minuteOfDay % 60;
                setSelectedDateTime(y, m + 1, d, h, min);
                if (onDateTimePickListener != null) {
                    onDateTimePickListener.onDateTimePicked(String.valueOf(y), PickerDates.two(m + 1),
                            PickerDates.two(d), PickerDates.two(h), PickerDates.two(min));
                }
            }, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), true).show();
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (minMillis != Long.MIN_VALUE) {
            dateDialog.getDatePicker().setMinDate(minMillis);
        }
        if (maxMillis != Long.MAX_VALUE) {
            dateDialog.getDatePicker().setMaxDate(maxMillis);
        }
        dateDialog.show();
    }
}
