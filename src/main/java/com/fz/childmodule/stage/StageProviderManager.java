/*
 * Process-wide holder of the services from other modules that the stage module calls, such as
 * platform, login, dubbing, tracking and stage services. getInstance builds the one instance and
 * has ARouter fill its @Autowired fields before publishing it, so injection has already run by the
 * time a caller sees the instance. getUser passes straight through to the login provider.
 */
package com.fz.childmodule.stage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StageProviderManager {
    /**
     * volatile, so a thread that reads a non-null reference also sees the field values written
     * during injection before publication.
     */
    public static volatile StageProviderManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each name is the route path the injector looks up for this field, so both must change
     * together.
     */
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;//平台服务

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;//登陆服务

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;//配音服务

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;//舞台服务

    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;

    @Autowired(name = "/magic/router/IMagicProvider")
    public com.fz.childmodule.magic.service.IMagicProvider mMagicProvider;//魔法学校服务

    public static StageProviderManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22041, new Class[0], StageProviderManager.class);
        if (result.isSupported) {
            return (StageProviderManager) result.result;
        }
        // The null check is repeated inside the lock, and the instance is published only after
        // injection, so concurrent first calls create and inject a single instance.
        if (instance == null) {
            synchronized (StageProviderManager.class) {
                if (instance == null) {
                    StageProviderManager manager = new StageProviderManager();
                    ARouter.getInstance().inject(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22042, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        // Throws NullPointerException if injection left mLoginProvider null.
        return mLoginProvider.getUser();
    }

}
