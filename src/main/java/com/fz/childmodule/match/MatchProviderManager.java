/*
 * Gives the match module one shared place to reach other modules' services: login, platform,
 * tracking, network, VIP, mine, pay, dubbing and class. getInstance creates it once and has
 * ARouter inject each field from its route path, and getApplication and getUser then delegate to
 * the platform and login providers.
 */
package com.fz.childmodule.match;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;

public class MatchProviderManager {
    /**
     * volatile lets threads read instance without taking the lock and still see the fields that
     * were injected before the write.
     */
    public static volatile MatchProviderManager instance;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;
    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mCommonPayProvider;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;
    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mClassProvider;

    /**
     * Fields start null and are set only by inject, so an instance made here directly has no
     * providers.
     */
    public MatchProviderManager() {

    }

    /**
     * Double-checked, so racing threads inject a single instance, which is published only after
     * inject runs.
     */
    public static MatchProviderManager getInstance() {
        if (instance == null) {
            synchronized (MatchProviderManager.class) {
                if (instance == null) {
                    MatchProviderManager manager = new MatchProviderManager();
                    ARouter.getInstance().inject(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Both accessors assume getInstance has injected the providers; they add no checks and return
     * whatever the provider returns.
     */
    public Application getApplication() {
        return mIPlatformProvider.getApplication();
    }

    public User getUser() {
        return mILoginProvider.getUser();
    }
}
