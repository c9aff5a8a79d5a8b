/*
 * Injects StudyProviderManager's service fields: inject looks up each provider by its ARouter
 * route path and assigns it straight into the manager's public fields.
 * StudyProviderManager.getInstance triggers this through ARouter.getInstance().inject(manager) on
 * a newly built manager, before the manager is published. Each path here repeats the name given in
 * the matching field's @Autowired annotation, so a route renamed in one place must be renamed in
 * the other.
 */
package com.fz.childmodule.studypark;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyProviderManager$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up again from ARouter on every inject call, before any field is filled.
     */
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 24585, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes target is a StudyProviderManager; any other object throws
        // ClassCastException before a single field is set.
        StudyProviderManager substitute = (StudyProviderManager) target;
        // Each lookup returns Object, so it is cast to the field's interface type; a provider
        // registered under this path with another type would fail at this cast.
        substitute.mILoginProvider = (com.fz.childmodule.login.service.ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        substitute.mIPlatformProvider = (com.fz.childmodule.service.provider.IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
        substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        substitute.mINetProvider = (com.fz.childmodule.service.provider.INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
        substitute.mIVipProvider = (com.fz.childmodule.vip.service.IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
        substitute.mICommonPayProvider = (com.fz.childmodule.commonpay.service.ICommonPayProvider) CommonHelper.arouterNavigate("/pay/router/ICommonPayProvider");
        substitute.mDubProvider = (com.fz.childmodule.dubbing.service.IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        substitute.mModuleMineProvider = (com.fz.childmodule.mine.service.IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
        // This uses the same route as mICommonPayProvider above, so both fields are filled from
        // one path.
        substitute.mCommonPayProvider = (com.fz.childmodule.commonpay.service.ICommonPayProvider) CommonHelper.arouterNavigate("/pay/router/ICommonPayProvider");
        substitute.mNavigationProvider = (com.fz.childmodule.studynavigation.service.IStudyNavigationProvider) CommonHelper.arouterNavigate("/navigation/router/IModuleStudyNavigationProvider");
        substitute.mStageService = (com.fz.childmodule.stage.service.IStageService) CommonHelper.arouterNavigate("/stage/router/IStageService");
        substitute.mGlobalProvider = (com.fz.childmodule.service.provider.IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
        substitute.mPicBookProvider = (com.fz.childmodule.picbook.service.IPicBookProvider) CommonHelper.arouterNavigate("/picbook/router/IPicBookProvider");
        substitute.mClassServiceProvider = (com.fz.childmodule.mclass.service.IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
    }
}
