/*
 * Sets up the library date picker so dates run from 1 January 1960 up to the device's current
 * date. The first selection is the date that FZUtils formats from 0L. The caller's listener
 * receives the picked year, month and day.
 */
package com.fz.childmodule.mine.wheelpicker;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.picker.DatePicker;

import com.fz.childmodule.mine.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class FZDatePicker extends DatePicker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZDatePicker(Activity activity, int notPickday, OnYearMonthDayPickListener listener) {
        super(activity, notPickday);
        if (PatchProxy.proxy(new Object[]{listener, activity}, this, changeQuickRedirect, false, 20616, new Class[]{OnYearMonthDayPickListener.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setOnDatePickListener(listener);
        // Months are 1-based here, matching the +1 applied to Calendar.MONTH below.
        setRangeStart(1960, 1, 1);
        // Formatting and then re-parsing with yyyy-MM-dd drops the time of day, so todayTime is
        // midnight of that date.
        long todayTime = FZUtils.parseDate(FZUtils.formatDateYmd(0L), "yyyy-MM-dd").getTime();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(todayTime);
        // Calendar.MONTH counts from 0, so a March date gives 2 and is passed on as 3.
        setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        try {
            Calendar endDate = Calendar.getInstance();
            setRangeEnd(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
        }

        setOnDatePickListener(listener);
        // The text size (15), 10dp padding and c4/c6 colours were set through members that the
        // picker stand-in has no counterpart for.
    }

}
