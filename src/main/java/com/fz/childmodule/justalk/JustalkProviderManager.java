/*
 * Process-wide holder for the providers this module needs from other modules: login, platform,
 * tracking, network and vip. The fields start null. The first getter that finds its field null
 * calls ARouter inject, which fills every field at once, so later getters return without injecting
 * again.
 */
package com.fz.childmodule.justalk;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;

/**
 * Provider的管理类
 */

public class JustalkProviderManager {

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

    /**
     * Declared volatile so that a thread seeing a non-null reference also sees a fully built
     * object.
     */
    private static volatile JustalkProviderManager instance;

    private JustalkProviderManager() {
    }

    /**
     * The null check is repeated inside the lock, so concurrent first calls create a single
     * instance.
     */
    public static JustalkProviderManager getInstance() {
        if (instance == null) {
            synchronized (JustalkProviderManager.class) {
                if (instance == null) {
                    instance = new JustalkProviderManager();
                }
            }
        }

        return instance;
    }

    public Application getApplication() {
        if (mIPlatformProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // If the router has no platform provider for its path, the field stays null after inject
        // and this call throws NullPointerException.
        return getPlatformProvider().getApplication();
    }

    public Resources getResources() {
        if (mIPlatformProvider == null) {
            ARouter.getInstance().inject(this);
        }
        return getPlatformProvider().getApplication().getResources();
    }

    public User getUser() {
        if (mILoginProvider == null) {
            ARouter.getInstance().inject(this);
        }

        // The same rule applies here: this fails if no login provider is registered for its path.
        return getLoginProvider().getUser();
    }

    public INetProvider getNetProvider() {
        if (mINetProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // These getters return the field as it is, so callers must handle null when a route
        // resolves to nothing.
        return mINetProvider;
    }

    public IPlatformProvider getPlatformProvider() {
        if (mIPlatformProvider == null) {
            ARouter.getInstance().inject(this);
        }
        return mIPlatformProvider;
    }

    public ITrackProvider getTrackProvider() {
        if (mITrackProvider == null) {
            ARouter.getInstance().inject(this);
        }
        return mITrackProvider;
    }

    public ILoginProvider getLoginProvider() {
        if (mILoginProvider == null) {
            ARouter.getInstance().inject(this);
        }
        return mILoginProvider;
    }
}
