// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.TimePicker: a 24-hour time dialog; OK reports
// hour and minute as two-digit text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;

import java.util.Calendar;

public class TimePicker {
    public static final int HOUR_24 = 3;

    protected final Activity activity;
    private int selectedHour = -1;
    private int selectedMinute;
    private OnTimePickListener onTimePickListener;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        int hour = selectedHour >= 0 ? selectedHour : now.get(Calendar.HOUR_OF_DAY);
        int minute = selectedHour >= 0 ? selectedMinute : now.get(Calendar.MINUTE);
        new TimePickerDialog(activity, (view, h, m) -> {
            setSelectedItem(h, m);
            if (onTimePickListener != null) {
                onTimePickListener.onTimePicked(PickerDates.two(h), PickerDates.two(m));
            }
        }, hour, minute, true).show();
    }
}
