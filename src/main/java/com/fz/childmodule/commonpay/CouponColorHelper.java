package com.fz.childmodule.commonpay;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch hook field and no behaviour.
 */
public class CouponColorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
}
