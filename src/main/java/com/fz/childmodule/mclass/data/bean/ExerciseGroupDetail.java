/*
 * Details of an exercise group: its names, exercise count, the users who completed it, and start
 * and end times stored as longs. The two getters turn those times into display text.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ExerciseGroupDetail implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CompleteUsersBean> complete_users;
    public long end_time;
    public int exercise_num;
    public String group_id;
    public String group_name;
    public long start_time;
    public String unit_name;

    public static class CompleteUsersBean implements IKeep {
        public String avatar;
        public String complete_time;
        public String nickname;
        public String uid;
    }

    public String getEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9425, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // end_time is multiplied by 1000, so the stored value is taken as seconds and passed on as
        // milliseconds, to be shown as month, day, hour and minute by the pattern.
        return FZUtils.formatDateWithPattern(this.end_time * 1000, "MM月dd日 HH:mm");
    }

    public String getStartTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9424, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the same seconds-to-milliseconds step and pattern as getEndTime, applied to
        // start_time.
        return FZUtils.formatDateWithPattern(this.start_time * 1000, "MM月dd日 HH:mm");
    }
}
