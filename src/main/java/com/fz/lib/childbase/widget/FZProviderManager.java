/*
 * Keeps one shared holder of the platform, global, network and tracking providers, and hands out
 * the application, the current activity and the signed-in user through them. getInstance creates
 * the instance on its first call and has ARouter inject it, which runs
 * FZProviderManager$$ARouter$$Autowired to fill the four @Autowired fields. getApplication and
 * getCurActivity read through mPlatformProvider, so they depend on that injection having found a
 * platform provider.
 */
package com.fz.lib.childbase.widget;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class FZProviderManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    //<editor-fold desc="Singleton">
    public static FZProviderManager instance;
    public static FZProviderManager getInstance(){
        // When a Robust patch claims this method, its result is returned in place of the body; the
        // same guard opens the other patched methods in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28888, new Class[0], FZProviderManager.class);
        if (result.isSupported) {
            return (FZProviderManager) result.result;
        }
        if (instance == null) {
            synchronized (FZProviderManager.class){
                instance = new FZProviderManager();
                // Injection follows construction, so on a single thread a caller of getInstance
                // gets the instance with its provider fields already assigned.
                ARouter.getInstance().inject(instance);
            }
        }
        return instance;
    }
    //</editor-fold>

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;

    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;

    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    public Application getApplication(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28889, new Class[0], Application.class);
        if (result.isSupported) {
            return (Application) result.result;
        }
        return mPlatformProvider.getApplication();
    }

    public Activity getCurActivity(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28890, new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        return mPlatformProvider.getCurActivity();
    }

    /**
     * The signed-in user, from the login module's provider.
     */
    public User getUser() {
        // The login provider is looked up again on every call through the route
        // ILoginProvider.PROVIDER_PATH, rather than being kept in a field.
        ILoginProvider loginProvider = (ILoginProvider) ARouter.getInstance().build(ILoginProvider.PROVIDER_PATH).navigation();
        return loginProvider.getUser();
    }

}
