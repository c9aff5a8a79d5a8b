/*
 * Fills the provider fields of a ProviderManager by building each route path in the router and
 * casting what navigation() returns to the field's interface. ARouter.inject calls inject with the
 * target object, which must be a ProviderManager or the cast throws ClassCastException. Each path
 * here matches the name in that field's @Autowired annotation, so the two must be changed
 * together. The assignments are independent of each other, and their order does not matter.
 */
package com.fz.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProviderManager$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When the redirect hook takes the call, no field is assigned.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32080, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target passed by the router is the object whose fields are set. No copy is made.
        ProviderManager providerManager = (ProviderManager) obj;
        providerManager.mISquareServiceProvider = (ISquareServiceProvider) ARouter.getInstance().build("/square/router/ISquareServiceProvider").navigation();
        providerManager.mIStudyParkProvider = (IStudyParkProvider) ARouter.getInstance().build("/park/router/IStudyParkProvider").navigation();
        // mINetProvider is the field that ProviderManager.getInstance checks to decide whether
        // injection worked. If it is still null, injection runs again on the next call.
        providerManager.mINetProvider = (INetProvider) ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
        providerManager.mDubProvider = (IDubProvider) ARouter.getInstance().build("/dub/router/dubbing").navigation();
        providerManager.mIPlatformProvider = (IPlatformProvider) ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
        providerManager.mModuleMineProvider = (IModuleMineProvider) ARouter.getInstance().build("/mine/router/IModuleMineProvider").navigation();
        providerManager.mLoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
        providerManager.mTrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
        providerManager.mPicBookProvider = (IPicBookProvider) ARouter.getInstance().build("/picbook/router/IPicBookProvider").navigation();
        providerManager.mGlobalProvider = (IGlobalProvider) ARouter.getInstance().build("/globalprovider/iglobalprovider").navigation();
        providerManager.mIClassServiceProvider = (IClassServiceProvider) ARouter.getInstance().build("/class/router/IClassServiceProvider").navigation();
    }
}
