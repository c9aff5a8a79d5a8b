package com.prilavex.child.peiyin.model.entity.nicetalk;

import java.io.Serializable;

public class ForeignerTalkPermission implements Serializable {
    public static final int OFFLINE = 0;//0--离线，1--在线,2--聊天中
    public static final int ONLINE = 1;
    public static final int BUSY = 2;

    /**
     * Compare against OFFLINE, ONLINE and BUSY above.
     */
    public int tch_is_online; //0 离线，1，在线 ,2 聊天中
    public long next_time; //下次预约时间 时间戳
    public long last_end_time; //当前和最近名老师的约课结束时间 ，如果没约为0
    /**
     * Both last-booking times are 0 when no lesson is booked; check for 0 before formatting them
     * as dates.
     */
    public long last_time; //当前和最近名老师的约课 开始时间 ，如果没约为0
}
