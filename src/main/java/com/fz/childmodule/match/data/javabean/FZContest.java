/*
 * Describes one contest and turns its start and end timestamps into display text. statusString and
 * timeString both parse begin_time and end_time as seconds and compare them with the current time
 * in seconds. From that they pick one of three phases: not started, running, or ended. Each call
 * also writes the chosen phase into status, so status is only current after one of them has run.
 * timeString also formats the time left until the start or the end through FZUtils.getTimeDiff.
 */
package com.fz.childmodule.match.data.javabean;

import android.content.Context;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FZContest implements IKeep, Serializable {
    public static final int WAITING_STATUS = 0;
    public static final int STARTING_STATUS = 1;
    public static final int END_STATUS = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int is_join;
    public String url;
    public String title;
    public String pic;
    public int id;
    public String avatar;
    public int show_nums;
    public int join_nums;
    public int uid;
    public String begin_time;//开始时间时间戳s
    public String end_time;//时间戳s
    public int status;

    /**
     * Returns the phase label. begin_time and end_time must hold decimal integers, because
     * Long.valueOf throws NumberFormatException on null or non-numeric text. Example: begin 100,
     * end 200 and now 150 gives STARTING_STATUS.
     */
    public String statusString(Context context) {
        // When a Robust patch supplies this method, its result is returned and the body below is
        // skipped.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8347, new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        String result;
        long startTime = Long.valueOf(begin_time);
        long endTime = Long.valueOf(end_time);
        // Milliseconds are divided by 1000 so the comparison uses the same seconds unit as the
        // stored timestamps.
        long curTime = System.currentTimeMillis() / 1000;
        if (startTime > curTime) {
            status = WAITING_STATUS;
            result = context.getString(R.string.module_match_contest_waiting_value);
        } else if (endTime > curTime) {
            status = STARTING_STATUS;
            result = context.getString(R.string.module_match_contest_starting_value);
        } else {
            status = END_STATUS;
            result = context.getString(R.string.module_match_contest_end);
        }
        return result;
    }

    public String timeString(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8346, new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        String result;
        long startTime = Long.valueOf(begin_time);
        long endTime = Long.valueOf(end_time);
        long curTime = System.currentTimeMillis() / 1000;
        if (startTime > curTime) {
            int[] value = FZUtils.getTimeDiff(curTime, startTime);
            status = WAITING_STATUS;
            result = String.format(context.getString(R.string.module_match_contest_waiting), value[0], value[1], value[2]);
        } else if (endTime > curTime) {
            int[] value = FZUtils.getTimeDiff(curTime, endTime);
            status = STARTING_STATUS;
            result = String.format(context.getString(R.string.module_match_contest_starting), value[0], value[1], value[2]);
        } else {
            status = END_STATUS;
            result = context.getString(R.string.module_match_contest_end);
        }
        return result;
    }
}
