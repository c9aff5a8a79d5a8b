package com.fz.childmodule.mine.purchase.model;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Serializable record for one purchased item or coupon line, with no behaviour of its own; pages
 * of it are loaded by FZPurchasedMagicPresenter. Amounts are floats and create_time and
 * call_back_time are longs, while the other times and days stay strings.
 */
public class FZPurchasedMagic implements Serializable, IKeep {

    public int id;
    public String order_id;
    public String remark;
    public String object_id;
    public String object_type;
    public String good_id;
    public String good_title;
    public String coupon_type;
    public String coupon_id;
    public String type;
    public String state;
    public String level_id;
    public String abctime_level;
    public int uid;
    public long create_time;
    public float amount;
    public float buy_amount;
    public String img;
    public String episodeImg;
    public String min_punch_day;
    public String app_from;
    public String app_type;
    public String episodeTitle;
    public String is_renewal;
    public String start_time;
    public String end_time;
    public long call_back_time;
    public String days;//有效天数
}
