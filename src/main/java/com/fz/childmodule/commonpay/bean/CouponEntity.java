/*
 * Holds the coupon response: the offered VIP package and the user's list of coupons, each with its
 * amount, spending threshold, validity window and category. Both nested classes implement IKeep,
 * like the outer one.
 */
package com.fz.childmodule.commonpay.bean;

import com.fz.module.common.pay.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 获取优惠卷服务端返回的实体类
 */
public class CouponEntity implements IKeep {
    public VipPackageEntity vipPackage;
    public List<Coupon> coupon;

    public static class VipPackageEntity implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String title;
        public String desc;
        public String amount;
        public float discount;
        /**
         * The value 1 marks the package as pre-selected; isChoose reports exactly that and treats
         * every other value as not chosen.
         */
        public int choose;

        public boolean isChoose() {
            return choose == 1;
        }


    }

    public static class Coupon implements IKeep {

        public float amount; //优惠券现额
        /**
         * Example: amount 10 with enough_amount 100 means the coupon applies once the order
         * reaches 100.
         */
        public float enough_amount; //满多少可用
        public int type;
        public String title;
        public String description;
        public long start_time;
        public long end_time;
        public String coupon_id;
        public String user_coupon_id;
        public String tyid;
        public int usevip_type;
        public int rate_type;
        public String tag; //标签

        /**
         * Constants for the type field; the values run from 0 to 13 and each names one product
         * category the coupon applies to.
         */
        public static final int TYPE_ALL = 0; //所有商品优惠卷
        public static final int TYPE_VIP = 1;
        public static final int TYPE_FM = 2;
        public static final int TYPE_TV = 3;
        public static final int TYPE_ALBUM = 4;
        public static final int TYPE_TRAINING_CAMP = 5;
        public static final int TYPE_MAIN_COURSE = 6;//正课
        public static final int TYPE_ABC_TIME = 7;
        public static final int TYPE_LIVE_COURSE = 8;
        public static final int TYPE_S_VIP = 9;
        public static final int TYPE_VIP_TO_SVIP = 10;
        public static final int TYPE_COMMON = 11;//普通课程（通用券）
        public static final int TYPE_MAGIC_THREE = 12;//魔法屋
        public static final int TYPE_PIC_BOOK = 13;//绘本
    }
}
