package com.fz.module.common.pay.base;

import com.fz.module.common.pay.base.coupon.Coupon;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Pay screen state. The presenter mutates it in place as discounts and balance change.
 */
public class PayDetail {
    /**
     * meituan.robust.PatchProxy standard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //region Fields

    public int payType;
    public String title;
    public String subtitle;
    public float amount;
    public String notice;
    public DiscountType discountType;
    public DiscountVip vip;
    public DiscountTicket ticket;
    public float price;
    // 保留两位小数（四舍五入）后的金额
    public float roundedPrice;
    public float rate;
    public boolean pending;
    /** The member discount (the same object as vip), under the name the pay pages read. */
    public DiscountVip discountVip;
    /** What is bought (the same as title), as the tracking events name it. */
    public String name;
    /** The price before any discount (amount), as the tracking events report it. */
    public float discountPrice;

    //endregion

    //region Public Methods
    public PayDetail(String title,
                     String subtitle,
                     String notice,
                     DiscountType discountType,
                     DiscountVip vip,
                     @NonNull DiscountTicket ticket,
                     float amount,
                     float rate) {
        this.title = title;
        this.subtitle = subtitle;
        this.notice = notice;
        this.discountType = discountType;
        this.vip = vip;
        this.ticket = ticket;
        this.amount = amount;
        this.rate = rate;
        this.discountVip = vip;
        this.name = title;
        this.discountPrice = amount;
    }

    /**
     * The price argument is rounded. The price field is left unchanged.
     */
    public void setRoundedPrice(float price) {
        if (PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 31831, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // new BigDecimal(float) keeps the exact binary value before rounding, so a halfway case
        // can round down. For example, 1.005f is stored just below 1.005 and becomes 1.0, not
        // 1.01.
        roundedPrice = new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The member discount. enabled decides whether it takes part in the discount calculation;
     * amount is the money it takes off.
     */
    public static class DiscountVip {
        /**
         * meituan.robust.PatchProxy standard.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public String subtitle;
        public String code;
        public String desc;
        public float amount;
        public float limit;
        public boolean active;
        public boolean enabled;
        /** Whether the member discount supplies the price now shown (set with the discount). */
        public boolean isVipCoupon;

        public DiscountVip() {
        }

        public DiscountVip(String title,
                           String subtitle,
                           String code,
                           String desc,
                           float amount,
                           float limit,
                           boolean active,
                           boolean enabled) {
            this.title = title;
            this.subtitle = subtitle;
            this.code = code;
            this.desc = desc;
            this.amount = amount;
            this.limit = limit;
            this.active = active;
            this.enabled = enabled;
        }
    }

    /**
     * The coupon slot on the pay screen. It starts applied and usable, and onDialogDismissed()
     * overwrites both fields from the selected coupon.
     */
    public static class DiscountTicket {
        /**
         * meituan.robust.PatchProxy standard.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public int ticketType;
        public boolean usable;
        public float amount;
        public boolean applied;
        /** Whether a coupon supplies the price now shown (set with the discount). */
        public boolean isCoupon;
        /** The user's coupons that this purchase can use, in the server's order. */
        public List<Coupon> coupons = new ArrayList<>();

        public DiscountTicket(int ticketType) {
            this.ticketType = ticketType;
            this.applied = true;
            this.usable = true;
        }
    }
    //endregion
}
