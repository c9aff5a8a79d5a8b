/*
 * Fills the @Autowired provider fields of a StudyNavigationProviderManager by looking each one up
 * by route path. ARouter's inject finds this class by its generated name and calls inject with the
 * target object. StudyNavigationProviderManager.getInstance calls it on a new manager before
 * publishing that manager, which is how the ten providers reach the singleton.
 */
package com.fz.childmodule.studynavigation;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyNavigationProviderManager$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 24022, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The serialization service is looked up from ARouter on every inject call, before any
        // field is filled.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other class throws ClassCastException here, before any field is set.
        StudyNavigationProviderManager substitute = (StudyNavigationProviderManager) target;
        // Each path must equal the @Autowired name on the matching field of
        // StudyNavigationProviderManager. If a route is renamed, both places must change together.
        substitute.mNetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
        substitute.mLoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        substitute.mPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
        substitute.mVipProvider = (IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
        substitute.mStageService = (IStageService) CommonHelper.arouterNavigate("/stage/router/IStageService");
        substitute.mDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        substitute.mTrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        substitute.mModuleMineProvider = (IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
        substitute.mIStudyParkProvider = (IStudyParkProvider) CommonHelper.arouterNavigate("/park/router/IStudyParkProvider");
        // No lookup result is checked, so each field receives whatever arouterNavigate returns for
        // its path.
        substitute.mIGlobalProvider = (IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
    }
}
