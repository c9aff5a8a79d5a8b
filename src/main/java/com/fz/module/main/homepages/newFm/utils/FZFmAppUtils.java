/*
 * Formats an integer count for display, either as plain digits or scaled down to ten-thousands
 * through a two-decimal pattern.
 */
package com.fz.module.main.homepages.newFm.utils;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

public class FZFmAppUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Counts above 9999 are shown in units of ten thousand with two decimals.
    public static String formatCount(int count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 33265, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The test is strict, so 9999 stays "9999" while 10000 becomes 1.0 before formatting; zero
        // and negative counts also take the plain String.valueOf path.
        if (count > 9999) {
            return CommonHelper.appendFormattedDouble(new DecimalFormat("0.00"), ((float) count) / 10000.0f, new StringBuilder(), "");
        }
        return String.valueOf(count);
    }
}
