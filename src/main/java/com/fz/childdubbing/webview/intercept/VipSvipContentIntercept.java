/*
 * Opens the VIP provider's SVIP content screen on a chosen tab for kiddubbing links with the
 * vip_svip_content host. handleAction lazily injects the provider through ARouter and reads type,
 * class_id and natrue_id from the link. It maps type to a tab position and starts the provider's
 * Intent only when one is returned, unless a Robust patch has taken over first.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class VipSvipContentIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ARouter fills this field from the "/vip/router/IVipProvider" route during inject(this).
     */
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;

    @Override
    public String getHost() {
        return "vip_svip_content";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 518, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (mIVipProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // Any of these three values is null when the link omits it.
        String type = param.get("type");
        String classId = param.get("class_id");
        String natrueId = param.get("natrue_id");

        // 1: fm tab, 2: content tab
        int tabPosition = 2;
        // A missing or empty type gives tab 1, type "fm" gives tab 1, and any other value such as
        // "content" gives tab 2. The starting value of 2 therefore only survives for non-empty
        // types other than fm.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("fm")) {
                tabPosition = 1;
            } else {
                tabPosition = 2;
            }
        } else {
            tabPosition = 1;
        }
        // getHost() supplies "vip_svip_content" as the second argument.
        Intent intent = mIVipProvider.createVipIntentWithParams(context, getHost(), classId, tabPosition, natrueId);
        // If the provider returns no Intent, nothing is started, yet the method still returns
        // true.
        if (intent != null) {
            context.startActivity(intent);
        }
        return true;
    }
}
