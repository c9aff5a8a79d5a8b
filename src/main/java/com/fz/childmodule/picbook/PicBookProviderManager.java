/*
 * Holds one process-wide set of other modules' services that picture-book code calls: login, VIP,
 * mine, platform, dubbing, tracking, network, global and payment. getInstance builds the manager
 * once, has ARouter fill every @Autowired field through its injector, and only then stores it.
 * getUser forwards to the login provider, and PicBookSDK reads user state and opens other modules'
 * screens through these fields.
 */
package com.fz.childmodule.picbook;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;

public class PicBookProviderManager
{
    /**
     * Being volatile, the field's write in getInstance becomes visible to other threads together
     * with the field values injected before it.
     */
    public static volatile PicBookProviderManager instance;

    /**
     * Each name is a route path that the injector looks up; renaming a path here without changing
     * the injector and the registering module breaks the lookup.
     */
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mVipProvider;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mMineProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubbingProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;
    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mICommonPayProvider;

    public static PicBookProviderManager getInstance()
    {
        // The null check is repeated inside the lock, so racing threads build and inject a
        // single instance.
        if (instance == null)
        {
            synchronized (PicBookProviderManager.class)
            {
                if (instance == null)
                {
                    PicBookProviderManager manager = new PicBookProviderManager();
                    // The instance is published only after injection, so other threads never see
                    // null providers.
                    ARouter.getInstance().inject(manager);
                    instance = manager;
                }
            }
        }

        return instance;
    }

    /**
     * Returns the login provider's current user each time it is called; PicBookSDK reads grade,
     * uid, uc id and VIP state from this object.
     */
    public User getUser()
    {
        return mLoginProvider.getUser();
    }
}
