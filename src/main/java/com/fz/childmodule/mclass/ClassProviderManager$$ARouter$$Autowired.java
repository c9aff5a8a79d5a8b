/*
 * Fills every provider field of a ClassProviderManager from ARouter.
 * ClassProviderManager.getInstance runs it through ARouter.getInstance().inject. Each line builds
 * a route from a path string, resolves it with navigation() and casts the result to the field's
 * interface type. A provider that does not implement that interface makes the cast throw. The
 * fourteen paths repeat, field by field, the @Autowired names in ClassProviderManager, so renaming
 * a route means changing both places and the providing module's registration.
 */
package com.fz.childmodule.mclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.match.service.IMatchProvider;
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

public class ClassProviderManager$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        
serializationService = ARouter.getInstance().navigation(SerializationService.class);
// target must be a ClassProviderManager; any other object makes this cast throw
// ClassCastException.
ClassProviderManager substitute = (ClassProviderManager)target;
// Each assignment resolves its provider again on every inject call. Here that happens only once,
// because getInstance injects a single new manager.
substitute.mLoginProvider = (ILoginProvider)ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mMatchProvider = (IMatchProvider)ARouter.getInstance().build("/match/router/IMatchProvider").navigation();
substitute.mPlatformProvider = (IPlatformProvider)ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
substitute.mModuleMineProvider = (IModuleMineProvider)ARouter.getInstance().build("/mine/router/IModuleMineProvider").navigation();
substitute.mCommonPayProvider = (ICommonPayProvider)ARouter.getInstance().build("/pay/router/ICommonPayProvider").navigation();
substitute.mVipProvider = (IVipProvider)ARouter.getInstance().build("/vip/router/IVipProvider").navigation();
substitute.mDubProvider = (IDubProvider)ARouter.getInstance().build("/dub/router/dubbing").navigation();
substitute.mStudyParkProvider = (IStudyParkProvider)ARouter.getInstance().build("/park/router/IStudyParkProvider").navigation();
substitute.mNetProvider = (INetProvider)ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
substitute.mTrackProvider = (ITrackProvider)ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
substitute.mSquareServiceProvider = (ISquareServiceProvider)ARouter.getInstance().build("/square/router/ISquareServiceProvider").navigation();
substitute.mGlobalProvider = (IGlobalProvider)ARouter.getInstance().build("/globalprovider/iglobalprovider").navigation();
substitute.mPicBookProvider = (IPicBookProvider)ARouter.getInstance().build("/picbook/router/IPicBookProvider").navigation();
// The path does not follow the interface name; it must stay equal to the name in
// ClassProviderManager's annotation.
substitute.mStudyNavigationProvider = (IStudyNavigationProvider)ARouter.getInstance().build("/navigation/router/IModuleStudyNavigationProvider").navigation();
    }
}
