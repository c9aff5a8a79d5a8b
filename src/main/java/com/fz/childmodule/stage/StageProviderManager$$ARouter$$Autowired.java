/*
 * Fills the service fields of a StageProviderManager by looking each one up by route path.
 * StageProviderManager.getInstance passes a new manager to ARouter's inject, which reaches inject
 * here. The target is cast to StageProviderManager, so any other object throws ClassCastException.
 * Each field is looked up by the same path as its @Autowired name, so a path changed in one place
 * must change in the other.
 */
package com.fz.childmodule.stage;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StageProviderManager$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up again through ARouter on every inject call.
     */
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22044, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast is the method's only type check on target.
        StageProviderManager substitute = (StageProviderManager) target;
        // Each lookup result is cast to the field's type, so a path that resolves to a provider of
        // another type throws ClassCastException here and leaves the remaining fields unset.
        substitute.mPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
        substitute.mLoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        substitute.mDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        substitute.mTrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        INetProvider netProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
        substitute.mStageService = (IStageService) CommonHelper.arouterNavigate("/stage/router/IStageService");
        IClassServiceProvider classServiceProvider = (IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
        substitute.mGlobalProvider = (IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
        substitute.mMagicProvider = (com.fz.childmodule.magic.service.IMagicProvider) CommonHelper.arouterNavigate("/magic/router/IMagicProvider");
    }
}
