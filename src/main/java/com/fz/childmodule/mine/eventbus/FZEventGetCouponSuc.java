/*
 * Event type with no fields, so it conveys information only through its class.
 */
package com.fz.childmodule.mine.eventbus;

public class FZEventGetCouponSuc {
    public FZEventGetCouponSuc(String str) {
    }
}
