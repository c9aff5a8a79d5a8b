/*
 * Limits how long the text of an EditText can get. When an edit would push the text past
 * maxLength, it shows a toast with the given message and drops the whole insertion instead of
 * trimming it. A null source or a maxLength of zero or less turns the check off, and the edit
 * passes unchanged.
 */
package com.fz.childmodule.mclass.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 限制EditText字数的filter
 */

public class LimitLengthInputFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int maxLength;
    public Context context;
    public String toastMessage;

    /**
     * context and toastMessage serve only the toast; maxLength of zero or less disables the limit
     * entirely.
     */
    public LimitLengthInputFilter(Context context, int maxLength, String toastMessage) {
        this.maxLength = maxLength;
        this.toastMessage = toastMessage;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 15708, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // Returning source unchanged tells the framework to accept the edit as typed.
        if (source == null || maxLength <= 0) {
            return source;
        }
        // Any exception thrown by the check is swallowed, so the edit is then accepted unchanged.
        try {
            // The check adds the current text, less the replaced range, to the whole insertion;
            // with maxLength 10, 8 chars typed and 3 pasted with no selection, 11 > 10, so the
            // paste is dropped.
            if (source.toString().length() + dest.toString().length() - (dend - dstart) > maxLength) {
                FZToast.showShortToast(context, toastMessage);
                // An empty replacement cancels the insertion while leaving the existing text
                // untouched.
                source = "";
            }
        }catch (Exception e) {
        }
        return source;
    }

}
