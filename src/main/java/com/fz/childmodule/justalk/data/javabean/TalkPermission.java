/*
 * Holds the server's answer on whether a teacher video call may start: minutes, a time-limit flag,
 * available time and money figures.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Describe:进入视频权限
 */
public class TalkPermission implements Serializable, IKeep {

    public int tch_id;
    public int minutes;
    public int limit_time;//是否有限制时间 0: 无 1:有
    public int available_time;//可用时间
    public String enough_money;
    public String total_money;
}
