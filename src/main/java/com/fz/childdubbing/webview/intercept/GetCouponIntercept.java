package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.mine.coupon.FZCouponGetActivty;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 优惠券领取
 */

public class GetCouponIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "get_coupon";
    }

    /**
     * coupon_id picks the coupon shown on the claim page. Subclasses that change only the host
     * reuse this behavior.
     */
    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        // 跳转到优惠券领取页面
        context.startActivity(FZCouponGetActivty.createIntent(context,params.get("coupon_id")));
        return true;
    }
}
