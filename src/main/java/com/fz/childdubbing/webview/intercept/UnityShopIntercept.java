/*
 * Handles kiddubbing links with the magicPlanet_shop host. After the Robust patch hook declines,
 * it logs the received parameters under TAG, makes sure the ARouter-injected login provider is
 * filled in, and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 魔法星球商城界面
 */
public class UnityShopIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag used for the parameter dump in handleAction.
     */
    public static final String TAG = "UnityShopIntercept";
    /**
     * ARouter assigns this field from the named route when inject(this) runs; until then it is
     * null.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 505, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // param must be non-null, because its toString is called to build the log line.
        FZLogger.info(TAG, CommonHelper.newBuilderOf("params == ").append(param.toString()).toString());
        // The provider is looked up lazily on the first call, and later calls reuse the injected
        // instance.
        if (mILoginProvider == null) {
            ARouter.getInstance().inject(this);
        }
        return true;
    }

    @Override
    public String getHost() {
        return "magicPlanet_shop";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
