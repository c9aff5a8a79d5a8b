/*
 * Gson model of one dubbing show in a report, plus static helpers that turn a count of seconds
 * into Chinese hour, minute and second text. getDubDuration passes duration through secToHMS,
 * which pads each number it prints with unitFormat.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class ReportShow implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String course_title;
    public String show_id;
    public String pic;
    public int score;
    public int duration;

    public String getTitle() {
        return course_title;
    }

    public String getId() {
        return show_id;
    }

    public String getCover() {
        return pic;
    }

    public int getScore() {
        return score;
    }

    /**
     * Always false, whatever score holds.
     */
    public boolean hasScore() {
        return false;
    }

    public String getDubDuration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24314, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return secToHMS(duration);
    }

    // 将秒数格式化为 时/分/秒 文本
    public static String secToHMS(int time) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, 24315, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String timeStr = "";
        int hour;
        int minute;
        int second;
        // Zero and negative counts return "0秒" at once.
        if (time <= 0) {
            return "0秒";
        } else {
            // i is the number of whole minutes and picks the format: 45 gives "45秒", 75 gives
            // "01分15秒", and 3725 (62 minutes) gives "01小时02分05秒".
            int i = time / 60;
            if (i == 0) {
                timeStr = unitFormat(time % 60) + "秒";
            } else if (i < 60) {
                minute = i % 60;
                second = time - minute * 60;
                timeStr = unitFormat(i) + "分" + unitFormat(second) + "秒";
            } else {
                hour = i / 60;
                minute = i % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + "小时" + unitFormat(minute) + "分" + unitFormat(second) + "秒";
            }
        }
        return timeStr;
    }

    /**
     * Left-pads 0 to 9 with a zero (7 becomes "07"); negatives and values of 10 or more are
     * printed as they are (12 stays "12").
     */
    public static String unitFormat(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 24316, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (i < 0 || i >= 10) ? CommonHelper.concatStringInt("", i) : CommonHelper.newBuilderOf("0").append(Integer.toString(i)).toString();
    }
}
