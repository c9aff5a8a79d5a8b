package com.fz.lib.childbase.widget;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Option picker with shared colours and text size.
 */
@Deprecated
public class FZOptionPicker extends OptionPicker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZOptionPicker(Activity activity, String[] data, OptionPicker.OnOptionPickListener listener) {
        super(activity, data);
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28887, new Class[]{OnOptionPickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is stored here rather than passed to super.
        T = listener;
        a(0F);
        // Fixed at 15, the same as FZDateTimePicker.
        F = 15;
        // Same colour setup as FZDateTimePicker: c6 twice, then c4 three times.
        c(b().getResources().getColor(R.color.lib_childbase_c6));
        g = b().getResources().getColor(R.color.lib_childbase_c6);
        I = b().getResources().getColor(R.color.lib_childbase_c4);
        a(b().getResources().getColor(R.color.lib_childbase_c4));
        b(b().getResources().getColor(R.color.lib_childbase_c4));
    }
}
