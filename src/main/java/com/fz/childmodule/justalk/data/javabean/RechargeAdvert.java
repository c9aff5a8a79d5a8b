/*
 * Serializable recharge page promotion: content, prize, time window, participation rules and
 * sharing data.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class RechargeAdvert implements Serializable, IKeep{

    /**
     * Named string targets that a promotion can jump to.
     */
    public static final String JUMP_DEPOSIT = "deposit";//充值
    public static final String JUMP_TEACHER = "teacher";//招生
    public static final String JUMP_ACTIVITY = "activity";//活动

    /**
     * Values for type; the shown constants skip 4.
     */
    public static final int TYPE_RECHARGE = 1;//充值
    public static final int TYPE_COUPON = 2;//优惠券
    public static final int TYPE_HTML = 3;//html
    public static final int TYPE_REBATE = 5;//邀请返利
    public static final int TYPE_APP_JUMP = 6;

    /**
     * Values for status; STATUS_ON_THE_WAY is 0, so a newly constructed record whose status was
     * never set reads as not started.
     */
    public static final int STATUS_JOINED = 1;//已参加
    public static final int STATUS_DOING = 2;//进行中
    public static final int STATUS_ON_THE_WAY = 0;    // 未开始
    public static final int STATUS_FINISH = 3;//已结束

    public int id;
    public String title;
    public String desc;
    public String url;
    public float prize;
    public String pic;
    public int type;
    public int status;
    public String msg;
    public long begin_time;//开始时间
    public long end_time;//结束时间
    public String join_desc;//申请成功后描述
    public String condition;//参与条件
    public boolean showPassLine;
    public String share_pic;
    public int is_share;
    public int is_repeat;//是否重复参与 0-不重复 1-重复

}//class end
