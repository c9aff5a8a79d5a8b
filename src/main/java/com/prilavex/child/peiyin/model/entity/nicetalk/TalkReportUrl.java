/*
 * Groups eight page links as plain string fields in one serializable object, with no logic or
 * default values.
 */
package com.prilavex.child.peiyin.model.entity.nicetalk;

import java.io.Serializable;

public class TalkReportUrl implements Serializable{
    public String class_url;//约课链接地址
    public String share_url;//邀请分享地址
    public String deposit_url;//每日押金地址
    public String report_url;//成绩单地址
    public String group_use_explain_url;//小组用途说明
    public String report_user_url;//个人报告
    public String sign_url;//签到
    public String tch_share_url;//名师分享
}
