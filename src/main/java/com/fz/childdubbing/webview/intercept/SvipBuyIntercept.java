/*
 * Opens the coupon intent from the VIP provider for the kiddubbing svipbuy link, with source
 * "scheme" and a null third argument. The provider field is injected lazily: while it is still
 * null, handleAction asks ARouter to inject it before use, and later calls reuse it.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * svip支付页
 */

public class SvipBuyIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the /vip/router/IVipProvider route by
     * SvipBuyIntercept$$ARouter$$Autowired.inject, and null until that runs.
     */
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 501,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mIVipProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // If injection yields no provider, mIVipProvider is still null here and this line throws
        // NullPointerException.
        context.startActivity(mIVipProvider.createCouponIntent(context, "scheme", null));
        return true;
    }

    @Override
    public String getHost() {
        return "svipbuy";
    }
}
