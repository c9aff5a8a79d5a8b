/*
 * An option picker over a string array that reports the chosen option to the given listener and
 * uses a text size of 15.
 */
package com.fz.childmodule.mclass.widget;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.picker.OptionPicker;

import com.fz.childmodule.mclass.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOptionPicker extends OptionPicker{
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZOptionPicker(final Activity activity, String[] data, OnOptionPickListener onOptionPickListener) {
        super(activity, data);
        // The patch check comes after super, so a patch can replace only the listener and
        // text-size setup, never the base construction.
        if (PatchProxy.proxy(new Object[]{onOptionPickListener, activity}, this, changeQuickRedirect, false, 16273, new Class[]{OnOptionPickListener.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setOnOptionPickListener(onOptionPickListener);
        setTextSize(15);
        // The c6/c4 colours were set through members whose roles on the picker are not known.
    }
}
