/*
 * Holds one contest the user has joined and turns its begin and end times into a status line for
 * display. timeString treats both times as Unix seconds, compares them with the current clock, and
 * picks the waiting, running or ended resource string.
 */
package com.fz.childmodule.match.data.javabean;

import android.content.Context;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZContestMyJoined implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String group_id;
    public int match_type;
    public String match_id;
    public long create_time;
    public long begin_time;
    public long end_time;
    public String title;
    public String pic_url;
    public String html_url;
    public int uid;

    /**
     * 获取比赛时间描述字符串
     */
    public String timeString(Context context) {
        PatchProxyResult __proxy_result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8358, new Class[]{Context.class}, String.class);
        if (__proxy_result.isSupported) {
            return (String) __proxy_result.result;
        }
        // This is in seconds, to match begin_time and end_time. For example, begin_time = now +
        // 100 takes the waiting branch, begin_time <= now < end_time takes the running branch, and
        // end_time <= now gives the ended string.
        long now = System.currentTimeMillis() / 1000;
        String resultStr;
        if (begin_time > now) { //等待开始
            // The first three entries of the difference array fill the three format slots of the
            // string resource, so getTimeDiff must return at least three values.
            int[] times = FZUtils.getTimeDiff(now, begin_time);
            resultStr = String.format(context.getString(R.string.module_match_contest_waiting), times[0], times[1], times[2]);
        } else if (end_time > now) { //进行中
            int[] times = FZUtils.getTimeDiff(now, end_time);
            resultStr = String.format(context.getString(R.string.module_match_contest_starting), times[0], times[1], times[2]);
        } else { //已结束
            resultStr = context.getString(R.string.module_match_contest_end);
        }
        return resultStr;
    }
}
