package com.fz.lib.childbase.widget;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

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
        // The listener is stored here rather than passed to super. The c4/c6 colours were set
        // through members whose roles on the picker are not known.
        setOnOptionPickListener(listener);
        setTextSize(15);
    }
}
