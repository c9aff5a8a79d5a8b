/*
 * Implements ARouter's ISyringe for MineProviderManager. When ARouter.inject receives a
 * MineProviderManager, it calls inject here, which resolves each service route and writes the
 * result straight into the target's public provider fields. The route strings match the @Autowired
 * names on those fields, so a route changed in only one place binds the field to a different
 * service. MineProviderManager.getInstance reaches this through ARouter only while its
 * mLoginProvider is still null.
 */
package com.fz.childmodule.mine;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MineProviderManager$$ARouter$$Autowired implements ISyringe {
    /**
     * Robust hot-fix hook. When a patch for this class is loaded, PatchProxy forwards inject to it
     * instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If a loaded patch handles the call, isSupported is true and none of the field
        // assignments below run.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16531, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other target type. Every field below is
        // assigned on each call, overwriting earlier values.
        MineProviderManager substitute = (MineProviderManager) target;
        // Each result is cast to the declared field type. A route that yields an object of another
        // type throws here, and every field after it stays as it was.
        substitute.mNetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
        substitute.mLoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        substitute.mPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
        substitute.mVipProvider = (IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
        substitute.mStudyParkProvider = (IStudyParkProvider) CommonHelper.arouterNavigate("/park/router/IStudyParkProvider");
        substitute.mStudyNavigationProvider = (IStudyNavigationProvider) CommonHelper.arouterNavigate("/navigation/router/IModuleStudyNavigationProvider");
        substitute.mDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        substitute.mCommonPayProvider = (ICommonPayProvider) CommonHelper.arouterNavigate("/pay/router/ICommonPayProvider");
        substitute.mTrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        substitute.mClassServiceProvider = (IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
        substitute.mStageService = (IStageService) CommonHelper.arouterNavigate("/stage/router/IStageService");
        substitute.mPicBookProvider = (IPicBookProvider) CommonHelper.arouterNavigate("/picbook/router/IPicBookProvider");
        substitute.mIGlobalProvider = (IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
        // Uses the same route as mPlatformProvider above, so both fields get whatever
        // arouterNavigate returns for it.
        substitute.mIPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
    }
}
