/*
 * Holds a public untyped delegate field; the constructor ignores its possibly null context,
 * leaving delegate null.
 */
package com.fz.childmodule.picbook.common;

import android.content.Context;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public final class WXAnalyzerDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object delegate;
    public WXAnalyzerDelegate(@Nullable Context context) {

    }
}
