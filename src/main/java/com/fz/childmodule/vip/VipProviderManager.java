/*
 * Holds one lazily created, process-wide set of service interfaces from the other modules, such as
 * login, pay, dubbing and tracking. On the first getInstance call the manager is built and handed
 * to ARouter, which fills every @Autowired field by route path through the generated injector.
 * Callers such as VipProvider then reach other modules through these fields instead of importing
 * their classes.
 */
package com.fz.childmodule.vip;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipProviderManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are public so that the generated injector can assign them directly. Each name
     * must match a registered route.
     */
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;

    @Autowired(name="/vip/router/IVipProvider")
    public IVipProvider mVipProvider;

    @Autowired(name="/dub/router/dubbing")
    public IDubProvider mDubProvider;

    @Autowired(name="/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    @Autowired(name="/mine/router/IModuleMineProvider")
    public IModuleMineProvider mMineProvider;

    @Autowired(name="/globalprovider/inetprovider")
    public INetProvider mNetProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mStudyParkProvider;

    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mCommonPayProvider;

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    public static VipProviderManager instance;

    public static VipProviderManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 25649, new Class[]{}, VipProviderManager.class);
        if (proxy.isSupported) {
            return (VipProviderManager) proxy.result;
        }
        // Construction and injection happen together, before the instance is stored for later
        // calls, so later calls skip injection and reuse the same fields.
        if (instance == null) {
            instance = new VipProviderManager();
            // ARouter finds VipProviderManager$$ARouter$$Autowired by class name and runs its
            // inject on this object.
            ARouter.getInstance().inject(instance);
        }
        return instance;
    }


    public User getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25651, new Class[]{}, User.class);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        // Depends on mLoginProvider having been injected, and returns whatever User the login
        // module reports.
        return this.mLoginProvider.getUser();
    }
}
