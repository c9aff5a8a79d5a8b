package com.fz.childmodule.commonpay;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Colour of a coupon in the pay screens' coupon list, by the coupon's type.
 */
public class CouponColorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** VIP coupons (types 1, 9 and 10) are gold; coupons for content are orange. */
    public static int getColor(int type) {
        if (type == 1 || type == 9 || type == 10) {
            return 0xFFE0A64B;
        }
        return 0xFFFF7A45;
    }
}
