package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.mine.coupon.FZCouponActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 优惠券到期
 */

public class CouponIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "coupon_expire";
    }

    /**
     * Reads no URL parameters and makes no guest check. It opens the coupon list directly.
     */
    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        // 跳转到我的优惠券页面
        context.startActivity(FZCouponActivity.createIntent(context));
        return true;
    }
}
