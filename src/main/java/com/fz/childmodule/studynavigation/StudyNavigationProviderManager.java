/*
 * Process-wide holder for the providers of other modules that this module calls, plus a
 * version-string comparison helper. getInstance creates the single instance on first use and has
 * ARouter inject its ten @Autowired fields before publishing it. Callers then reach the providers
 * without their own lookups. init is separate and static: it only hands a Context to
 * ModuleStudyNavitionSp and does not create the instance. compareVersion is a static function on
 * dotted numeric strings.
 */
package com.fz.childmodule.studynavigation;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studynavigation.utils.ModuleStudyNavitionSp;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class StudyNavigationProviderManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the fully injected manager visible to threads that read it outside the lock
     * in getInstance.
     */
    public static volatile StudyNavigationProviderManager mInstance;

    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;

    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mVipProvider;

    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mModuleMineProvider;

    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mIStudyParkProvider;

    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mIGlobalProvider;

    /**
     * The null check is repeated inside the lock, so two threads racing here create and inject a
     * single instance.
     */
    public static StudyNavigationProviderManager getInstance() {
        // This is a static method, so the patch hook gets null as the receiver and true as the
        // static flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 24020, new Class[0], StudyNavigationProviderManager.class);
        if (proxyResult.isSupported) {
            return (StudyNavigationProviderManager) proxyResult.result;
        }
        // Once the instance exists, this check skips the lock entirely.
        if (mInstance == null) {
            synchronized (StudyNavigationProviderManager.class) {
                if (mInstance == null) {
                    StudyNavigationProviderManager manager = new StudyNavigationProviderManager();
                    // Injection fills the @Autowired provider fields; the instance is published
                    // only after it.
                    ARouter.getInstance().inject(manager);
                    mInstance = manager;
                }
            }
        }
        return mInstance;
    }


    public static void init(Context application) {
        if (!PatchProxy.proxy(new Object[]{application}, (Object) null, changeQuickRedirect, true, 24019, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Only ModuleStudyNavitionSp is set up here; the providers are injected separately, on
            // the first getInstance call.
            ModuleStudyNavitionSp.init(application);
        }
    }

    /**
     * Plain accessor for the login provider. Call it on the instance from getInstance, which has
     * already been through injection.
     */
    public ILoginProvider getmLoginProvider() {
        return mLoginProvider;
    }

    public IPlatformProvider getmPlatformProvider() {
        return mPlatformProvider;
    }

    /**
     * Compares dotted version strings part by part as integers and returns -1, 0 or 1. For
     * example, "1.2" vs "1.10" compares 2 with 10 and gives -1, unlike a plain string comparison.
     * A part that is not an integer, such as the empty part in "1..2", throws
     * NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{version1, version2}, (Object) null, changeQuickRedirect, true, 24021, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Identical strings return 0 without parsing, so even equal non-numeric strings compare as
        // equal.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minLen = Math.min(version1Array.length, version2Array.length);
        int idx = 0;
        int diff = 0;
        // The loop stops at the first differing part. If no part differs, idx ends equal to
        // minLen, which the trailing loops rely on.
        for (; idx < minLen; idx++) {
            diff = Integer.parseInt(version1Array[idx]) - Integer.parseInt(version2Array[idx]);
            if (diff != 0) {
                break;
            }
        }
        if (diff == 0) {
            // Common parts are equal: any remaining non-zero part decides
            for (int i = idx; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            for (; idx < version2Array.length; idx++) {
                if (Integer.parseInt(version2Array[idx]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        // diff is never 0 here, so it is reduced to its sign. For example, "2.1" vs "1.9" stops at
        // 2-1=1 and returns 1.
        return diff <= 0 ? -1 : 1;
    }

}
