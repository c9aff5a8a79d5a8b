package com.fz.lib.childbase.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fz.lib.ui.widget.SimpleDialog;

/**
 * Thin subclass of SimpleDialog kept as this package's own type.
 */
public class FZSimpleDialog extends SimpleDialog {
    public FZSimpleDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Told when the cancel or confirm button is tapped.
     */
    public FZSimpleDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }
}
