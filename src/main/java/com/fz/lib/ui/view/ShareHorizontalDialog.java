package com.fz.lib.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The share dialog for landscape video screens: the same share items as ShareDialog, all in one
 * row.
 */
public class ShareHorizontalDialog extends ShareDialog {

    /** Items per row: enough for every share channel in one row. */
    public static final int COLUMNS = 6;

    public ShareHorizontalDialog(@NonNull Context context, @NonNull ShareListener listener) {
        super(context, COLUMNS, listener);
    }
}
