/*
 * Time package or coupon entry with begin and end times in seconds and minute counts.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

/**
 * Describe:优惠券
 */
public class UserChatPackage implements IKeep {

    /**
     * Set on the client, not read from the server, to force and expand display.
     */
    public boolean showTop;//强制显示, 自定义
    public boolean showMore = false;//展开更多, 自定义
    public String id;
    public long begin_time;
    public long end_time;
    public int total_minutes;
    public int used_minutes;
    public long create_time;
    public String title;
    public String pk_id;

    /**
     * end_time is in seconds; this and isExpired multiply by 1000 to get milliseconds, so 1000
     * becomes 1,000,000.
     */
    public String getDueTime() {
        return FZUtils.formatDateWithPattern(end_time * 1000, "yyyy-MM-dd");
    }

    public boolean isExpired() {
        return end_time * 1000 < System.currentTimeMillis();
    }
}
