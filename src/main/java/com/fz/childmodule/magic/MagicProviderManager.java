/*
 * Lazily created singleton that holds the cross-module services (net, login, platform, dubbing,
 * stage, tracking and mine) that ARouter resolves by route path. getInstance injects them before
 * the instance is published, so callers only ever receive a filled instance. getUser and
 * getApplication forward to the login and platform providers.
 */
package com.fz.childmodule.magic;

import android.app.Application;
import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;

@Keep
public class MagicProviderManager {
    /**
     * volatile lets the unsynchronised first check in getInstance see a fully published instance.
     */
    private static volatile MagicProviderManager mInstance;

    //阿里路由提供的自动寻找服务
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;
    //阿里路由提供的自动寻找服务
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;
    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mMineProvider;

    private MagicProviderManager() {
    }

    public static MagicProviderManager getInstance() {
        if (mInstance == null) {
            synchronized (MagicProviderManager.class) {
                if (mInstance == null) {
                    // Injection runs on a local variable before it is assigned to mInstance, so no
                    // thread can see the singleton before its provider fields are filled.
                    MagicProviderManager manager = new MagicProviderManager();
                    ARouter.getInstance().inject(manager);
                    mInstance = manager;
                }
            }
        }
        return mInstance;
    }

    /**
     * Depends on mILoginProvider having been resolved when the instance was injected.
     */
    public User getUser() {
        return mILoginProvider.getUser();
    }

    public Application getApplication(){
        return mIPlatformProvider.getApplication();
    }
}
