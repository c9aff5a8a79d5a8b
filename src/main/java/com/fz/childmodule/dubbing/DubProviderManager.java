/*
 * Holds the one shared DubProviderManager that links dubbing code to other app modules such as
 * login, network, VIP, pay, study navigation, stage, square, park, class, picture book, platform,
 * tracking and global services. getInstance builds it lazily through inject(), which lets ARouter
 * fill the @Autowired fields by their route paths. The first six getters rerun inject() when their
 * field is null, so a provider that was missing at the first lookup can be picked up later.
 * getPlatformProvider, getNetProvider and getTrackProvider return their field as it stands.
 * getGlobalProvider reads GlobalRouter instead of this object.
 */
package com.fz.childmodule.dubbing;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.lib.childbase.FZIBaseProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class DubProviderManager implements FZIBaseProviderManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and written only under the class lock in inject(), while getInstance and the getters'
     * retries read it without that lock.
     */
    public static DubProviderManager mInstance;

    public static DubProviderManager getInstance() {
        // A patch that handles getInstance returns its own result, and the null check and
        // injection are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1806, new Class[0], DubProviderManager.class);
        if (result.isSupported) {
            return (DubProviderManager) result.result;
        }
        // The null check is outside the lock, so two first callers can both run inject(); the
        // later one injects the same object again.
        if (null == mInstance) {
            inject();
        }
        return mInstance;
    }

    /**
     * Builds the manager only when none exists and injects mInstance again otherwise, so a getter
     * that calls this on a missing provider refreshes the object it was called on.
     */
    public static void inject() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (DubProviderManager.class) {
            if (mInstance == null) mInstance = new DubProviderManager();
            // Injection runs while the class lock is held, so two threads never fill the fields at
            // the same time.
            ARouter.getInstance().inject(mInstance);
        }
    }

    /**
     * The route paths here and the strings in DubProviderManager$$ARouter$$Autowired must stay in
     * step, because the lookups use the syringe's own strings, not these annotations.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;

    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;

    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mICommonPayProvider;

    @Autowired(name = "/navigation/router/IModuleStudyNavigationProvider")
    public IStudyNavigationProvider mIStudyNavigationProvider;

    /**
     * Filled by inject, but getGlobalProvider returns GlobalRouter's field, not this one.
     */
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mIGlobalProvider;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Shares its route path with mStageService below, and no getter in this class returns either
     * of them.
     */
    @Autowired(name = "/stage/router/IStageService")
    public IStageService mIStageProvider;

    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;

    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;

    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mIStudyParkProvider;

    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mClassServiceProvider;

    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;

    public INetProvider getINetProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1808, new Class[0], INetProvider.class);
        if (result.isSupported) {
            return (INetProvider) result.result;
        }
        // inject() fills mInstance, the one manager getInstance hands out, so the retry fills this
        // object.
        if (mINetProvider == null) {
            inject();
        }
        return mINetProvider;
    }

    public IModuleMineProvider getMineProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1809, new Class[0], IModuleMineProvider.class);
        if (result.isSupported) {
            return (IModuleMineProvider) result.result;
        }
        // Same retry rule as getINetProvider.
        if (mModuleMineProvider == null)
            inject();
        return mModuleMineProvider;
    }

    public ILoginProvider getLoginProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1810, new Class[0], ILoginProvider.class);
        if (result.isSupported) {
            return (ILoginProvider) result.result;
        }
        // If the login route still yields null after the retry, that null goes back to the caller
        // unchanged.
        if (mLoginProvider == null)
            inject();
        return mLoginProvider;
    }

    public IVipProvider getIVipProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1811, new Class[0], IVipProvider.class);
        if (result.isSupported) {
            return (IVipProvider) result.result;
        }
        // Same retry rule, with the same outcome: a field still null after inject() is returned as
        // null.
        if (mIVipProvider == null)
            inject();
        return mIVipProvider;
    }

    public ICommonPayProvider getICommonPayProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1812, new Class[0], ICommonPayProvider.class);
        if (result.isSupported) {
            return (ICommonPayProvider) result.result;
        }
        if (mICommonPayProvider == null)
            inject();
        return mICommonPayProvider;
    }

    public IStudyNavigationProvider getIStudyNavigationProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1813, new Class[0], IStudyNavigationProvider.class);
        if (result.isSupported) {
            return (IStudyNavigationProvider) result.result;
        }
        if (mIStudyNavigationProvider == null)
            inject();
        return mIStudyNavigationProvider;
    }

    @Override
    public IGlobalProvider getGlobalProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1815, new Class[0], IGlobalProvider.class);
        if (result.isSupported) {
            return (IGlobalProvider) result.result;
        }
        // Reads GlobalRouter's field instead of mIGlobalProvider and never retries, so the result
        // is null exactly when GlobalRouter's field is.
        return GlobalRouter.getInstance().mIGlobalProvider;
    }

    public User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1814, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        // Skips the retry in getLoginProvider, so it needs mLoginProvider already set by an
        // earlier inject; a null field throws NullPointerException here.
        return mLoginProvider.getUser();
    }

    @Override
    public IPlatformProvider getPlatformProvider() {
        // These three interface methods skip both the patch check and the retry, returning the
        // field exactly as the last inject left it.
        return mIPlatformProvider;
    }

    @Override
    public INetProvider getNetProvider() {
        return mINetProvider;
    }

    @Override
    public ITrackProvider getTrackProvider() {
        return mITrackProvider;
    }

}
