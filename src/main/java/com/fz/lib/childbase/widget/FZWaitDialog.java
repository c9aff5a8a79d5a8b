/*
 * A deprecated alias of WaitDialog whose two constructors pass the context, and optionally a theme
 * resource, straight to it.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;

import com.fz.lib.ui.widget.WaitDialog;

/** @see WaitDialog */
@Deprecated
public class FZWaitDialog extends WaitDialog {
    //<editor-fold desc="Constructor">
    public FZWaitDialog(Context context) {
        super(context);
    }

    public FZWaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    //</editor-fold>
}
