package com.fz.childdubbing.webview.intercept;

/**
 * 赠送优惠券页面
 */

public class GiveCouponIntercept extends GetCouponIntercept {
    /**
     * Same claim page as get_coupon, reached through the give_coupon host.
     */
    @Override
    public String getHost() {
        return "give_coupon";
    }
}
