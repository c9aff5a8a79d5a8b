/*
 * Handles kiddubbing links with the vip_index host. It lazily injects the VIP provider through
 * ARouter, starts the plain VIP Intent it returns, and reports the link handled, unless a Robust
 * patch has taken over first. Link parameters are not read.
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

public class VipIndexIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ARouter assigns this field from the named route inside inject(this); it is null until the
     * first handleAction.
     */
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;

    @Override
    public String getHost() {
        return "vip_index";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 514, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Injecting only when the field is null keeps the route lookup to the first call on this
        // instance.
        if (mIVipProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // The provider builds the Intent from the Context and the literal "scheme", and it is
        // started right away.
        context.startActivity(mIVipProvider.createVipIntent(context, "scheme"));
        return true;
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
