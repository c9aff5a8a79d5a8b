/*
 * Holds one coupon record (ids, validity window, amount, flags) and works out the price left after
 * applying it. isCanGet and isCanUse each pair a non-empty id with a counter check. couponMoney
 * and couponMoneyStr share the same multiply-or-subtract rule and differ only in returning a float
 * or a two-decimal string.
 */
package com.fz.childmodule.mine.data.bean;

import androidx.annotation.Keep;
import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class FZCoupon implements IKeep, Serializable {

    public static final int TYPE_UNUSED = 0;        //未使用
    public static final int TYPE_USED = 1;          //已使用
    public static final int TYPE_EXPIRE = 2;        //已过期


    public String coupon_id;                    //优惠券ID
    public String user_coupon_id;               //用户优惠券ID
    public long start_time;                     //有效期开始时间
    public long end_time;                       //有效期结束时间
    public float amount;                        //优惠额度
    public int is_give;                         //是否已赠送
    public String description;
    public String url;                          //跳转连接
    public String tag;                          //标签
    public String tyid;
    public String title;
    public int rate_type;
    public int type;
    public int used;
    public boolean isSelected;


    //判断优惠券能否领取
    public boolean isCanGet() {
        return !TextUtils.isEmpty(coupon_id) && !isGive();
    }

    /**
     * Any value of 1 or more counts as given, so 0 and negative values both read as not given.
     */
    public boolean isGive() {
        return is_give >= 1;
    }

    public boolean isUsed() {
        return used >= 1;
    }

    //判断优惠券能否使用
    public boolean isCanUse() {
        // Needs a user coupon id that is neither null nor empty, and a used counter below 1.
        return !TextUtils.isEmpty(user_coupon_id) && !isUsed();
    }

    public static final int RATE_VOUCHER = 1;// 抵用：用原价减去优惠价
    public static final int RATE_COUPON = 2;        // 折扣：用原价乘以折扣率


    public static final int TYPE_VIP = 1;
    public static final int TYPE_FM = 2;
    public static final int TYPE_TV = 3;
    public static final int TYPE_ALBUM = 4;
    public static final int TYPE_TRAINING_CAMP = 5;
    public static final int TYPE_MAIN_COURSE = 6;
    public static final int TYPE_ABC_TIME = 7;
    public static final int TYPE_LIVE_COURSE = 8;
    public static final int TYPE_S_VIP = 9;
    public static final int TYPE_VIP_TO_SVIP = 10;


    /**
     * Only rate_type 2 multiplies; every other value, 0 included, subtracts. Example: rate 2,
     * amount 0.8, price 50 gives 40.0; rate 1, amount 10, price 8 gives -2, which the next check
     * turns into 0.
     */
    public float couponMoney(float price) {
        try {
            if (rate_type == RATE_COUPON) {// 折扣：用原价乘以折扣率
                price = price * amount;
            } else {// 抵用：用原价减去优惠价
                price = price - amount;
            }
            if (price <= 0) return 0f;
            // Rounds to two decimals by formatting and parsing back; if that text cannot be
            // parsed, the catch returns the computed price unrounded.
            return Float.parseFloat(String.format("%.2f", price));
        } catch (Exception e) {
            return price;
        }
    }

    public String couponMoneyStr(float price) {
        try {
            if (rate_type == RATE_COUPON) {// 折扣：用原价乘以折扣率
                price = price * amount;
            } else {// 抵用：用原价减去优惠价
                price = price - amount;
            }
            // A non-positive result gives the bare "0", while positive results always carry two
            // decimals, as in 12.5 giving "12.50".
            if (price <= 0) return "0";
            return String.format("%.2f", price);
        } catch (Exception e) {
            return String.format("%.2f", price);
        }
    }
}
