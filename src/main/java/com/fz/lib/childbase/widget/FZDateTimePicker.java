package com.fz.lib.childbase.widget;

import android.app.Activity;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.fz.lib.childbase.R;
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
        // The listener is stored here rather than passed to super.
        f0 = listener;
        a(0F);
        // Fixed at 15 for this picker.
        F = 15;
        // The c6 colour is applied twice and the c4 colour three times through setters on the base
        // picker.
        c(b().getResources().getColor(R.color.lib_childbase_c6));
        g = b().getResources().getColor(R.color.lib_childbase_c6);
        I = b().getResources().getColor(R.color.lib_childbase_c4);
        a(b().getResources().getColor(R.color.lib_childbase_c4));
        b(b().getResources().getColor(R.color.lib_childbase_c4));
    }
}
