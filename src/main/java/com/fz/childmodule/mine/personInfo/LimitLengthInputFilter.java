/*
 * Caps how long a text field's content can grow. On each edit, filter works out the length the
 * text would reach. If that is over maxLength, it shows toastMessage as a short toast and rejects
 * the whole insertion; otherwise it returns source so the edit goes in as typed.
 */
package com.fz.childmodule.mine.personInfo;

import android.text.InputFilter;
import android.text.Spanned;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LimitLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int maxLength;
    public String toastMessage;

    public LimitLengthInputFilter(int maxLength, String toastMessage) {
        this.maxLength = maxLength;
        this.toastMessage = toastMessage;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // When changeQuickRedirect holds a replacement for this method, its result is returned and
        // the length check below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 19180, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // A null source or a maxLength of zero or less accepts every edit, so 0 switches the limit
        // off.
        if (source == null || maxLength <= 0) {
            return source;
        }
        try {
            // Counts the full inserted text plus the current text less the replaced range (dend
            // minus dstart). Example: maxLength 10, dest "abcdefgh" (8), pasting "xyz" with no
            // selection gives 11 and is rejected.
            if (source.toString().length() + dest.toString().length() - (dend - dstart) > maxLength) {
                // 当输入的内容超过最大限制
                FZToast.showShortToast(MineProviderManager.getInstance().getmPlatformProvider().getApplication(), toastMessage);
                // Returning "" drops all of source rather than cutting it to fit, so a paste that
                // is one character too long inserts nothing.
                return "";
            } else {
                return source;
            }
        } catch (Exception e) {
            // If the length check or the toast throws, the edit is accepted as typed instead of
            // being rejected.
            return source;
        }
    }

}
