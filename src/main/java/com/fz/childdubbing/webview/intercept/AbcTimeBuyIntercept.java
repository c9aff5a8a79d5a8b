/*
 * Native handler for the scheme "kiddubbing" with host "abctime_buy". It reads "id" from params
 * and starts the coupon pay screen that BasePayActivity builds for that id. It returns true in
 * every case.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.commonpay.base.BasePayActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 跳转到购买书籍
 */
public class AbcTimeBuyIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        String id = params.get("id");
        // The id goes through unchanged, and is null when the link has no "id" key. The "-1" and 6
        // are fixed arguments to createCouponIntent.
        context.startActivity(BasePayActivity.createCouponIntent(context, id,"-1", 6));

        return true;
    }

    @Override
    public String getHost() {
        return "abctime_buy";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
