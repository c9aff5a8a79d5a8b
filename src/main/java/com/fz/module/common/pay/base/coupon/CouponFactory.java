package com.fz.module.common.pay.base.coupon;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Makes the pay screen's coupon from a coupon the server sent.
 */
public class CouponFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The server's rate_type of a discount coupon (折扣券); 1 is a voucher (代金券). */
    public static final int RATE_TYPE_DISCOUNT = 2;

    /**
     * A discount coupon (CouponDiscount) when rateType is 2, otherwise a voucher taking value off
     * once the price reaches threshold (CouponDeduction). note carries the user's coupon id.
     */
    public static Coupon buildCoupon(boolean selected, float value, float threshold, String title, String desc,
                                     int rateType, long startTime, long endTime, String tag, String note,
                                     boolean enabled, int color) {
        if (rateType == RATE_TYPE_DISCOUNT) {
            return new CouponDiscount(selected, value, threshold, title, desc, rateType, startTime, endTime, tag,
                    note, enabled, color);
        }
        return new CouponDeduction(selected, value, threshold, title, desc, rateType, startTime, endTime, tag,
                note, enabled, color);
    }
}
