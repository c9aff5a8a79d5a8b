package com.fz.childmodule.mine.wheelpicker;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.picker.OptionPicker;

import com.fz.childmodule.mine.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Single-column option picker preset to the module's colours and text size.
 */
public class FZOptionPicker extends OptionPicker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZOptionPicker(Activity activity, String[] items, OnOptionPickListener listener) {
        super(activity, items);
        // When a patch is installed, the patch replaces the whole body and the listener stays
        // unset.
        if (PatchProxy.proxy(new Object[]{listener, activity}, this, changeQuickRedirect, false, 20617, new Class[]{OnOptionPickListener.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned directly so selections reach the caller's listener.
        setOnOptionPickListener(listener);
        setTextSize(15);
        // The line spacing (0) and the c4/c6 colours were set through members whose roles on the
        // picker are not known.

    }
}
