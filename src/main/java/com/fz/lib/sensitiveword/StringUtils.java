/*
 * Emptiness check used by the sensitive-word code. A string counts as empty only when it is null
 * or has length zero, so whitespace such as " " is not empty.
 */
package com.fz.lib.sensitiveword;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringUtils() {
    }

    /**
     * 判断所给字符是否为空
     */
    public static boolean isEmpty(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 30553, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return value == null || value.length() == 0;
        }
    }
}
