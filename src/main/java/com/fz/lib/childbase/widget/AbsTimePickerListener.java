package com.fz.lib.childbase.widget;

import android.util.Log;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsTimePickerListener implements DateTimePicker.OnYearMonthDayTimePickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour,
                                 String minute) {
        if (PatchProxy.proxy(new Object[]{year, month, day, hour, minute}, this,
                changeQuickRedirect, false, 28766,
                new Class[]{String.class, String.class, String.class, String.class, String.class},
                Void.TYPE).isSupported)
            return;

        // Joins the date parts first, then appends the time parts
        onTimeTextChanged(year + "" + month + "" + day + "" + hour + ":" + minute);

        try {

            String strDate = year + "-" + month + "-" + day + "-" + hour + "-" + minute + "-" + "00";
            Log.d("TAG", "strDate == " + strDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date date = sdf.parse(strDate);
            long timeMillis = date.getTime();
            onDateMillisParsed(timeMillis, year, month, day, hour, minute);
            String timeText = Utils.formatMinute(date);
            onTimeTextChanged(timeText);

        } catch (Exception e) {
            onPickFailed(e.getMessage());
        }
    }

    /**
     * The picked parts could not be read as a date; nothing happens by default.
     */
    public void onPickFailed(String message) {
    }

    /**
     * The picked time as text; by default handed to {@link #onTimeStringSelected}.
     */
    public void onTimeTextChanged(String value) {
        onTimeStringSelected(value);
    }

    /**
     * The picked time in milliseconds with its parts; by default handed to
     * {@link #onTimeSelected}.
     */
    public void onDateMillisParsed(long millis, String year, String month, String day,
                                   String hour, String minute) {
        onTimeSelected(millis, year, month, day, hour, minute);
    }

    /**
     * Listeners override either the two methods above or these two.
     */
    public void onTimeStringSelected(String time) {
    }

    public void onTimeSelected(long millis, String year, String month, String day, String hour,
                               String minute) {
    }
}
