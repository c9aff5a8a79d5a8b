// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker: a date dialog within an optional
// range; OK reports year, month and day as text ("2019", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

public class DatePicker {
    protected final Activity activity;
    private long minMillis = Long.MIN_VALUE;
    private long maxMillis = Long.MAX_VALUE;
    private int selectedYear = -1;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        minMillis = PickerDates.millis(startYear, startMonth, startDay, false);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        maxMillis = PickerDates.millis(endYear, endMonth, endDay, true);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        int year = selectedYear > 0 ? selectedYear : now.get(Calendar.YEAR);
        int month = selectedYear > 0 ? selectedMonth : now.get(Calendar.MONTH) + 1;
        int day = selectedYear > 0 ? selectedDay : now.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            setSelectedItem(y, m + 1, d);
            if (onDatePickListener != null) {
                onDatePickListener.onDatePicked(String.valueOf(y), PickerDates.two(m + 1), PickerDates.two(d));
            }
        }, year, month - 1, day);
        if (minMillis != Long.MIN_VALUE) {
            dialog.getDatePicker().setMinDate(minMillis);
        }
        if (maxMillis != Long.MAX_VALUE) {
            dialog.getDatePicker().setMaxDate(maxMillis);
        }
        dialog.show();
    }
}
