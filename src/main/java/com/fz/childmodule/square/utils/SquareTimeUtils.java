/*
 * Formats a millisecond duration as two-digit minutes and seconds.
 */
package com.fz.childmodule.square.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;

public class SquareTimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatTime(Long time) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 22020, new Class[]{Long.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // 65000 ms gives "01:05"; minutes roll over each hour, so 3665000 ms also gives "01:05",
        // and the formatter uses the device's default time zone.
        return new SimpleDateFormat("mm:ss").format(time);
    }


}
