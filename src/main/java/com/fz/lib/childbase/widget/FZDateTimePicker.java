package com.fz.lib.childbase.widget;

import android.app.Activity;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Date-time picker with shared colours and text size.
 */
public class FZDateTimePicker extends DateTimePicker{

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZDateTimePicker(Activity activity, int mode, AbsTimePickerListener listener) {
        // The second super argument is fixed at 0; the caller chooses only the mode.
        super(activity, 0, mode);
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28874, new Class[]{OnYearMonthDayTimePickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is stored here rather than passed to super. The text size (15) and the
        // c4/c6 colours were set through members that the picker stand-in has no counterpart for.
        setOnDateTimePickListener(listener);
    }
}
