/*
 * Fills PicBookProviderManager's service fields when ARouter.inject is called on it, as
 * getInstance does before publishing the manager. For each field it builds a route from the path
 * in that field's @Autowired name, navigates to it, and casts the returned object to the field's
 * interface. The manager's fields are therefore set only once inject has run.
 */
package com.fz.childmodule.picbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;

public class PicBookProviderManager$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PicBookProviderManager; any other object makes this cast throw
        // ClassCastException.
        PicBookProviderManager substitute = (PicBookProviderManager)target;
        // Each path must equal both the @Autowired name on the field and the path the owning
        // module registers with @Route, as ModulePicBookProviderImpl does for its own provider.
        substitute.mLoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
        substitute.mVipProvider = (IVipProvider) ARouter.getInstance().build("/vip/router/IVipProvider").navigation();
        substitute.mMineProvider = (IModuleMineProvider) ARouter.getInstance().build("/mine/router/IModuleMineProvider").navigation();
        substitute.mPlatformProvider = (IPlatformProvider) ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
        substitute.mIDubbingProvider = (IDubProvider) ARouter.getInstance().build("/dub/router/dubbing").navigation();
        substitute.mTrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
        substitute.mNetProvider = (INetProvider) ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
        substitute.mGlobalProvider = (IGlobalProvider) ARouter.getInstance().build("/globalprovider/iglobalprovider").navigation();
        substitute.mICommonPayProvider = (ICommonPayProvider) ARouter.getInstance().build("/pay/router/ICommonPayProvider").navigation();
    }
}
