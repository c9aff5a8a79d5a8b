/*
 * Coupon record that both describes a coupon and prices an order with it. The type field says what
 * the coupon applies to, and rate_type picks whether amount is subtracted or used as a multiplier.
 * couponMoney and couponMoneyStr share the same arithmetic, clamping to zero and keeping two
 * decimals, and differ only in return type. isCanGet and isCanUse tell an unclaimed coupon
 * (coupon_id) apart from one the user already holds (user_coupon_id).
 */
package com.fz.lib.childbase.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZCoupon implements IKeep, Serializable {

    public static final int TYPE_VIP = 1;
    public static final int TYPE_FM = 2;
    public static final int TYPE_TV = 3;
    public static final int TYPE_ALBUM = 4;
    public static final int TYPE_TRAINING_CAMP = 5; //训练营
    public static final int TYPE_MAIN_COURSE = 6; //主修课程
    public static final int TYPE_ABC_TIME = 7; // 初始读写、自然拼读
    public static final int TYPE_LIVE_COURSE = 8; //直播课
    public static final int TYPE_S_VIP = 9;
    public static final int TYPE_VIP_TO_SVIP = 10;
    public static final int TYPE_VIP_ACTIVE = 11; // 被邀请绑定vip对应的优惠券类型
    public static final int TYPE_MAGIC_THREE = 12; // 布洛伽魔法三节课

    public static final int RATE_VOUCHER = 1; // 代金券
    public static final int RATE_COUPON = 2;  // 折扣券
    public static final int RATE_FULL_REDUCTION = 3; //满减

    public static final int TYPE_EXPIRE = 2;
    public static final int TYPE_UNUSED = 0;
    public static final int TYPE_USED = 1;

    public String tyid;
    public String title;
    public String description;
    public String tag;
    public long start_time;
    public long end_time;
    public int used;
    public float amount;
    public int rate_type; // 1:代金券 2:折扣券 3:满减
    public int type;     // 券类型 1:vip会员券、2:fm课程券、3:tv课程券、
    public String user_coupon_id; //用户自己的券
    public String coupon_id; // 未领取的优惠券

    public String href;

    public int is_give;
    public String url;

    public boolean isSelected;

    /**
     * rate_type 2 multiplies, e.g. 100 × 0.85 gives 85.0. Every other rate_type subtracts, e.g.
     * 100 − 20 gives 80.0, while 15 − 20 falls to 0. If formatting or parsing throws, the
     * discounted value is returned without rounding.
     */
    public float couponMoney(float origin) {
        try {
            if (rate_type == 2) {
                origin = origin * amount;
            } else {
                origin -= amount;
            }
            if (origin <= 0) {
                return 0;
            }
            //取俩位小数，四舍五入
            String temp = String.format("%.2f", origin);
            origin = Float.parseFloat(temp);
            return origin;
        } catch (Exception e) {
            return origin;
        }
    }

    /**
     * Same arithmetic as couponMoney, but returns the formatted text, e.g. "80.00". A result of
     * zero or below gives the bare "0" rather than "0.00".
     */
    public String couponMoneyStr(float origin) {
        try {
            if (rate_type == 2) {
                origin = origin * amount;
            } else {
                origin -= amount;
            }
            if (origin <= 0) {
                return "0";
            }
            //取俩位小数，四舍五入
            return String.format("%.2f", origin);
        } catch (Exception e) {
            return String.format("%.2f", origin);
        }
    }

    /**
     * True only for an unclaimed coupon: coupon_id is non-empty and is_give is 0 or less.
     */
    public boolean isCanGet() {
        return !TextUtils.isEmpty(coupon_id) && !isGive();
    }

    /**
     * True only when the user holds the coupon (user_coupon_id non-empty) and used is 0 or less.
     * Any used value of 1 or more, e.g. 2, blocks it.
     */
    public boolean isCanUse() {
        return !TextUtils.isEmpty(user_coupon_id) && !isUsed();
    }

    /**
     * 是否已赠送 0-可赠送 1-已赠送
     */
    public boolean isGive() {
        return is_give >= 1;
    }

    /**
     * 是否可用 0-未使用,1-该优惠券已被使用
     */
    public boolean isUsed() {
        return used >= 1;
    }
}
