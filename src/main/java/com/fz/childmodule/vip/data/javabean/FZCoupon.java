/*
 * Holds one coupon as parsed data and works out the price left after it is applied. couponMoney
 * and couponMoneyStr run the same arithmetic, chosen by rate_type, and differ only in returning a
 * float rounded to two places or a two-decimal string. isCanGet and isCanUse combine an id check
 * with the isGive and isUsed flags. couponMoney, couponMoneyStr, isCanGet and isCanUse each first
 * pass the call to PatchProxy while changeQuickRedirect is set, and return its result when that
 * result reports isSupported.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * describe：优惠券
 */
public class FZCoupon implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int RATE_VOUCHER = 1;   //代金券
    public static final int RATE_COUPON = 2;    //折扣券

    public String coupon_id;
    public int type; //类型
    public String tyid; //类型id
    public int rate_type; //0 无 1 代金券 2 折扣券
    public String title;
    /**
     * Face value that is subtracted for a voucher, or the factor the price is multiplied by for a
     * discount coupon.
     */
    public float amount;
    public int used = 0; //1 已用 0 未用
    public long start_time;
    public long end_time;
    public String tag;
    public int is_give; //1 已领 0
    public String description;
    public String url;
    public String user_coupon_id;
    public boolean isSelected;
    /**
     * Returns the price after this coupon, never below 0. A discount coupon multiplies, so 100
     * with amount 0.8 gives 80.0. Every other rate_type, including 0, subtracts, so 30 with amount
     * 50 goes to -20 and returns 0. Rounding works by formatting with %.2f and parsing back; if
     * that throws, the exception is swallowed and the adjusted but unrounded value is returned.
     */
    public float couponMoney(float money){
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(money)}, this, changeQuickRedirect, false, 25695, new Class[]{Float.TYPE}, Float.TYPE);
            if (result.isSupported) {
                return ((Float) result.result).floatValue();
            }
        }
        //代金券 = 原价 - 面值
        //折扣券 = 原价 * 折扣
        try {
            if (rate_type == RATE_COUPON) {
                money = money * amount;
            } else {
                money = money - amount;
            }
            if (money <= 0){
                return  0;
            }
            money = Float.parseFloat(String.format("%.2f", money));
        }catch (Exception e){
        }
        return money;
    }

    /**
     * Same arithmetic as couponMoney, but returns text: a result at or below zero gives "0" with
     * no decimals, and anything else is formatted with %.2f, so 100 with voucher amount 20 gives
     * "80.00".
     */
    public String couponMoneyStr(float money){
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(money)}, this, changeQuickRedirect, false, 25696, new Class[]{Float.TYPE}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        try {
            if (rate_type == RATE_COUPON) {
                money = money * amount;
            } else {
                money = money - amount;
            }
            if(money <= 0){
                return  "0";
            }
            return String.format("%.2f", money);
        }catch (Exception e){
            return String.format("%.2f", money);
        }
    }

    public boolean isCanGet(){
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25693, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // Claimable only when coupon_id is non-empty and is_give is below 1.
        return !TextUtils.isEmpty(coupon_id) && !isGive();
    }

    public boolean isCanUse(){
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25694, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // Usable only when user_coupon_id is non-empty and used is below 1.
        return !TextUtils.isEmpty(user_coupon_id) && !isUsed();
    }

    public boolean isGive() {
        return is_give >= 1;
    }

    public boolean isUsed() {
        return used >= 1;
    }

    /**
     * The TYPE_UNUSED to TYPE_EXPIRE values share the numbers 0 to 2 with the TYPE_VIP series
     * below, so TYPE_USED equals TYPE_VIP and TYPE_EXPIRE equals TYPE_FM; a bare value does not
     * show which set it belongs to.
     */
    public static final int TYPE_UNUSED =  0;                // 未使用
    public static final int TYPE_USED = 1;                   // 已使用
    public static final int TYPE_EXPIRE = 2;                 // 已过期
    public static final int TYPE_VIP = 1;                    // 免费领会员
    public static final int TYPE_FM = 2;                     // 免费听FM
    public static final int TYPE_TV = 3;                     // 免费看TV
    public static final int TYPE_ALBUM = 4;                  // 免费看专辑
    public static final int TYPE_TRAINING_CAMP = 5;          // 免费加入支教训练营
    public static final int TYPE_MAIN_COURSE = 6;            // 免费听主课
    public static final int TYPE_ABC_TIME = 7;               // 免费上ABC时间
    public static final int TYPE_LIVE_COURSE = 8;            // 免费看直播课
    public static final int TYPE_S_VIP = 9;                  // 免费领S会员



    public static final int TYPE_VIP_TO_SVIP = 10;                // 会员券专属特权
}
