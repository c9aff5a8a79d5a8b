/*
 * Holds two int flags, hasGive and canGet, and a nested CouponInfoBean. Most of that bean's coupon
 * attributes are strings; amount is an int and the five time fields are longs.
 */
package com.fz.childdubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it, and copies serialized earlier then fail to read back.
 */
public class MagicCartoonCoupon implements Serializable, IKeep {

    public int hasGive;
    public int canGet;
    public CouponInfoBean couponInfo;

    /**
     * This nested class is Serializable, so a MagicCartoonCoupon with a non-null couponInfo can be
     * serialized.
     */
    public static class CouponInfoBean implements Serializable {

        public String id;
        public String type;
        public int amount;
        public String title;
        public String description;
        public String limit_num;
        public String show_num;
        public String give_num;
        public String href;
        public String ios_href;
        public String days;
        public String status;
        public String rate_type;
        public String enough_amount;
        public String is_vip;
        public long usestart_time;
        public long useend_time;
        public long start_time;
        public long end_time;
        public long create_time;
        public String sort;
        public String usevip_type;
        public String package_id;
        public String tyid;
        public String url;
    }
}
