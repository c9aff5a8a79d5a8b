/*
 * Holds one public FZCoupon reference in a mutable field and has no behavior.
 */
package com.fz.childmodule.dubbing.newFm;

import com.fz.lib.childbase.data.javabean.FZCoupon;

public class FZEventGetCouponSuc {
    public FZCoupon coupon;
}
