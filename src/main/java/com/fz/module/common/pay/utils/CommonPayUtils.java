/*
 * Formats a float amount as payment text: with no decimals when it has no fractional part,
 * otherwise with exactly two.
 */
package com.fz.module.common.pay.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

public class CommonPayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatAmount(float amount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(amount)}, null, changeQuickRedirect, true,
                31902, new Class[]{float.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: 12.0f prints as "12" and 12.5f as "12.50".
        return isWholeNumber(amount) ? new DecimalFormat("0").format(amount)
                : new DecimalFormat("0.00").format(amount);
    }

    public static boolean isWholeNumber(float amount) {
        // The int cast truncates toward zero, so -2.5f leaves -0.5 and is not whole.
        int intPart = (int) amount;
        return (amount - intPart) == 0;
    }
}
