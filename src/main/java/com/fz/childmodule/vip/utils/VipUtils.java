/*
 * Formats a number of seconds as a minutes-and-seconds clock string, with formatTwoDigits
 * rendering each part.
 */
package com.fz.childmodule.vip.utils;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 时间工具类
 */

public final class VipUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 总时间格式化分秒(字符串)
     */
    public static String formatDuration(int totalSec) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(totalSec)}, null, changeQuickRedirect, true, 26812, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Under one minute the minutes part is the fixed "00:" prefix, so 45 gives "00:45".
        // Negative input also takes this first branch.
        if (totalSec < 10) {
            return CommonHelper.newBuilderOf("00:").append(formatTwoDigits(totalSec)).toString();
        } else if (totalSec < 60) {
            return CommonHelper.newBuilderOf("00:").append(formatTwoDigits(totalSec)).toString();//00:ss
        } else {
            // From one minute up, integer division splits the total, so 754 gives 12 and 34 and
            // the result "12:34". Minutes have no upper limit, so 6015 gives "100:15".
            int minute = totalSec / 60;//m
            int second = totalSec % 60;//s
            return formatTwoDigits(minute) + ":" + formatTwoDigits(second);
        }
    }

    /**
     * 确定时间是否是2位数(字符串)
     */
    public static String formatTwoDigits(int num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(num)}, null, changeQuickRedirect, true, 26813, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (num < 10) {
            //分、秒 小于10时
            return CommonHelper.concatStringInt("", num);
        }
        // Values of 10 and above, including minute counts of three digits, become plain decimal
        // strings.
        return String.valueOf(num);
    }
}
