/*
 * decrypt hands back the given string unchanged, so callers receive exactly what they pass in.
 */
package com.fz.lib.childbase.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class OpensslPrivateDecryptUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        "#PART#".getBytes();
    }

    public static String decrypt(String str) {
        return str;
    }
}
