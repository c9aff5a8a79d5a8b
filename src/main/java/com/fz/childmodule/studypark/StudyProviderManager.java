/*
 * A lazily created singleton that holds handles to other modules' services, all filled by ARouter
 * injection on the first getInstance call. getUser hands back the login provider's user, and
 * getApplication hands back the platform provider's application. Every field is null until
 * injection runs; because getInstance publishes the instance only after injecting it, callers
 * never see an uninjected manager.
 */
package com.fz.childmodule.studypark;

import android.app.Application;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StudyProviderManager {
    /**
     * Volatile, so a thread that reads instance outside the lock sees the fully injected manager
     * and never a partly built one.
     */
    public static volatile StudyProviderManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public so the generated injector in this package can assign it directly from the route in
     * the annotation.
     */
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mGlobalProvider;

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

    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mICommonPayProvider;

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;

    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;

    /**
     * Shares its route with mICommonPayProvider, so both fields are filled from the same path.
     */
    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mCommonPayProvider;

    @Autowired(name = "/navigation/router/IModuleStudyNavigationProvider")
    public IStudyNavigationProvider mNavigationProvider;

    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;

    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;

    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mClassServiceProvider;

    public static StudyProviderManager getInstance() {
        // Passes no receiver and the static flag, since this is a static method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24582, new Class[0], StudyProviderManager.class);
        if (result.isSupported) {
            return (StudyProviderManager) result.result;
        }
        // The null check is repeated inside the lock, so two threads arriving together create
        // and inject a single instance.
        if (instance == null) {
            synchronized (StudyProviderManager.class) {
                if (instance == null) {
                    StudyProviderManager manager = new StudyProviderManager();
                    // Injection must follow construction before the instance is used, so the
                    // instance is published only after it runs.
                    ARouter.getInstance().inject(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24583, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        // Returns whatever the login provider gives, with no null check; getLearningFragment and
        // getMainFragment read study_stage_grade from it directly.
        return mILoginProvider.getUser();
    }

    /**
     * The application, from the platform provider.
     */
    public Application getApplication() {
        // Has no patch hook and relies on mIPlatformProvider having been injected by getInstance.
        return mIPlatformProvider.getApplication();
    }
}
