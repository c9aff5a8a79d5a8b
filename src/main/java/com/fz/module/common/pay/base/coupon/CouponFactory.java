package com.fz.module.common.pay.base.coupon;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Has no members besides the patch hook.
 */
public class CouponFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
}
