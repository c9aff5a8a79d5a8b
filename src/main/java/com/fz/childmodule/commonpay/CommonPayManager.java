/*
 * Holds one shared CommonPayManager whose provider fields give the pay screens their network,
 * login, platform, VIP and tracking services. getInstance builds the instance when none exists and
 * passes it to ARouter.inject, which sets the five @Autowired fields from their route paths. The
 * getters only return those fields, so an instance built with new and never injected returns null
 * from each of them.
 */
package com.fz.childmodule.commonpay;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class CommonPayManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and non-final, so other code can replace or clear it; getInstance builds a new one
     * whenever it reads null.
     */
    public static CommonPayManager mInstance;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mVipProvider;

    /**
     * Has no getter, unlike the other four providers, so callers read this field directly.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    public static CommonPayManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1276, new Class[0], CommonPayManager.class);
        // A patch that claims getInstance supplies the returned instance, and the code below is
        // skipped.
        if (proxy.isSupported) {
            return (CommonPayManager) proxy.result;
        }
        if (mInstance == null) {
            synchronized (CommonPayManager.class) {
                mInstance = new CommonPayManager();
                // Without this call every provider field stays null and each getter returns null.
                ARouter.getInstance().inject(mInstance);
            }
        }
        return mInstance;
    }

    public INetProvider getNetProvider(){
        return mNetProvider;
    }

    public ILoginProvider getLoginProvider(){
        return mLoginProvider;
    }

    public IPlatformProvider getPlatformProvider(){
        return mPlatformProvider;
    }

    public IVipProvider getVipProvider(){
        return mVipProvider;
    }
}
