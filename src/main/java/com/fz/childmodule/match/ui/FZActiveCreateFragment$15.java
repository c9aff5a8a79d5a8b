/*
 * Start-date picker listener. A picked date is shown in fragment.startText and stored as that
 * day's midnight in info.mLocalBeginTime, while a parsed millisecond value is stored as given.
 * Both paths end with FZActiveCreateFragment.refreshEndTime, so the end date follows the new
 * start.
 */
package com.fz.childmodule.match.ui;

import com.fz.lib.childbase.widget.AbsTimePickerListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveCreateFragment$15 extends AbsTimePickerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$15(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        if (!PatchProxy.proxy(new Object[]{year, month, day, hour, minute}, this, changeQuickRedirect, false, 8470, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            super.onDateTimePicked(year, month, day, hour, minute);
            // The label shows only year-month-day, as the picker passed them. " 00:00" is appended
            // only for parsing, so the stored begin time is that day's midnight.
            String date = (year + "-") + month + "-" + day;
            this.fragment.startText.setText(date);
            this.fragment.info.mLocalBeginTime = FZUtils.parseDate(date + " 00:00", "yyyy-MM-dd HH:mm").getTime();
            FZActiveCreateFragment.refreshEndTime(this.fragment);
        }
    }

    @Override
    public void onDateMillisParsed(long timeMillis, String year, String month, String day, String hour, String minute) {
        if (!PatchProxy.proxy(new Object[]{new Long(timeMillis), year, month, day, hour, minute}, this, changeQuickRedirect, false, 8471, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Stores the picker's millisecond value directly, without the midnight step used in
            // onDateTimePicked.
            this.fragment.info.mLocalBeginTime = timeMillis;
            FZActiveCreateFragment.refreshEndTime(this.fragment);
        }
    }

    @Override
    public void onTimeTextChanged(String text) {
    }
}
