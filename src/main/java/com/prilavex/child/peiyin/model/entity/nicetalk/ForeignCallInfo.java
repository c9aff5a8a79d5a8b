/*
 * Holds a session's teacher, price, trade and sharing fields; minutes, amount and inter_rate are
 * strings, while star is a float.
 */
package com.prilavex.child.peiyin.model.entity.nicetalk;

/**
 * 外教专场
 */

public class ForeignCallInfo {
    public long cid;
    public float star;
    public String minutes;
    public String amount;
    public String tch_nickname;
    public String tch_avatar;
    public int trade_num;
    public int trade_minute;
    public String inter_rate; //互动率
    public int total_online; //在线人数

    public String share_pic;
    public String share_title; //分享标题
    public String share_content; //分享内容
    public String share_url; //分享地址
}
