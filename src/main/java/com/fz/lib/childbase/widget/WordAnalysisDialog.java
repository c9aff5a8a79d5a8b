/*
 * Holds a static patch-redirect field and a constructor that does nothing with its Context.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class WordAnalysisDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public WordAnalysisDialog(Context context) {
    }

}
