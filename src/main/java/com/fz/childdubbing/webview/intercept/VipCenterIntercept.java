/*
 * Opens the VIP center in either vip or svip mode for kiddubbing links with the vip_center host.
 * handleAction injects the VIP and login providers through ARouter, chooses a default mode from
 * the current user's membership, and lets the link's type parameter override it. The chosen mode
 * is passed to the VIP provider's Intent factory, unless a Robust patch has taken over first.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class VipCenterIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ARouter from the "/vip/router/IVipProvider" route when inject(this) runs.
     */
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;
    /**
     * Filled by the same inject(this) call that sets mIVipProvider.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    @Override
    public String getHost() {
        return "vip_center";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 512, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A single inject call fills both @Autowired fields, which is how mILoginProvider gets its
        // value; the check looks only at mIVipProvider.
        if (mIVipProvider == null) {
            ARouter.getInstance().inject(this);
        }

        String type = param.get("type");
        // getUser's result is dereferenced on the next line, so a logged-in user object must be
        // available here.
        User user = mILoginProvider.getUser();
        // 0: vip mode, 1: svip mode
        int targetType = user.isGeneralVip() && !user.isSVip() ? 0 : 1;
        // A general VIP who is not SVIP defaults to 0 and everyone else defaults to 1; type "vip"
        // forces 0, type "svip" forces 1, and any other or missing type keeps the default. For
        // example, an SVIP user with type=vip gets 0.
        if (!TextUtils.isEmpty(type) && type.equals("vip")) {
            targetType = 0;
        } else if (!TextUtils.isEmpty(type) && type.equals("svip")) {
            targetType = 1;
        }
        // The "scheme" literal is passed as the second argument alongside the mode chosen above.
        context.startActivity(mIVipProvider.createVipIntentWithMode(context, "scheme", targetType));
        return true;
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
