/*
 * A lazily built, process-wide holder for the service interfaces of other modules that the class
 * module calls. getInstance creates the object under a class lock and has ARouter fill every
 * @Autowired field. Only then does it publish the object to the volatile field. Callers then use
 * the public provider fields directly, and getUser forwards to the login provider.
 */
package com.fz.childmodule.mclass;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.match.service.IMatchProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;

public class ClassProviderManager {
    /**
     * volatile makes the double-checked locking in getInstance work: a thread that reads a
     * non-null instance outside the lock also sees the injected fields.
     */
    public static volatile ClassProviderManager instance;

    /**
     * Each name is the ARouter path that the injector resolves for this field, and it must equal
     * the path written there.
     */
    @Autowired(name = "/match/router/IMatchProvider")
    public IMatchProvider mMatchProvider;
    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mCommonPayProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mVipProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;
    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mStudyParkProvider;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;
    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mSquareServiceProvider;
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;
    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;
    @Autowired(name = "/navigation/router/IModuleStudyNavigationProvider")
    public IStudyNavigationProvider mStudyNavigationProvider;

    public static ClassProviderManager getInstance() {
        // This check skips the lock once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (ClassProviderManager.class) {
                if (instance == null) {
                    ClassProviderManager manager = new ClassProviderManager();
                    // Injecting before assigning instance means no caller can get a manager whose
                    // providers are still null.
                    ARouter.getInstance().inject(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public User getUser() {
        // Throws NullPointerException if injection left mLoginProvider null; otherwise it returns
        // whatever the login provider gives.
        return mLoginProvider.getUser();
    }

}
