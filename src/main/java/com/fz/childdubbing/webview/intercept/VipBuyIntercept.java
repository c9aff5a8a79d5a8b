/*
 * Handles kiddubbing links with the vipbuy host. It lazily injects the VIP provider through
 * ARouter, starts the course Intent the provider builds, and returns true, unless a Robust patch
 * has taken over the call first.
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

public class VipBuyIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ARouter assigns this from the "/vip/router/IVipProvider" route during inject(this); it stays
     * null before the first handleAction.
     */
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;

    @Override
    public String getHost() {
        return "vipbuy";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 510, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Injection runs only while the field is unset, so the route lookup happens once per
        // instance.
        if (mIVipProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // The provider gets the literal "scheme" and two nulls, and the Intent it returns is
        // started from the caller's Context.
        context.startActivity(mIVipProvider.createCourseIntent(context, "scheme", null, null));
        return true;
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
