/*
 * Lazily built singleton whose public provider fields are filled by ARouter injection from the
 * given route paths. Login code can then reach the platform, network, tracking and global services
 * without depending on their classes. getApplication and getCurActivity forward to the injected
 * platform provider.
 */
package com.fz.childmodule.login;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 全局 路由服务提供类
 */
@Keep
public class LoginProviderManager {
    /**
     * Robust patch hook: when a patch for a method is loaded, PatchProxy hands back the patched
     * result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static LoginProviderManager mInstance;

    /**
     * Filled only by the inject call in getInstance, so an instance created directly with new
     * keeps these fields null.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;


    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;

    public static LoginProviderManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7722, new Class[0], LoginProviderManager.class);
        if (proxy.isSupported) {
            return (LoginProviderManager) proxy.result;
        }
        // Injection runs once, right after construction, so every later caller gets the same
        // instance with its providers already set.
        if (mInstance == null) {
            mInstance = new LoginProviderManager();
            ARouter.getInstance().inject(mInstance);
        }
        return mInstance;
    }

    public Application getApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7723, new Class[0], Application.class);
        if (proxy.isSupported) {
            return (Application) proxy.result;
        }
        // Precondition: the platform provider was injected, otherwise this throws
        // NullPointerException.
        return mPlatformProvider.getApplication();
    }

    public Activity getCurActivity(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7724, new Class[0], Activity.class);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        return mPlatformProvider.getCurActivity();
    }

}
