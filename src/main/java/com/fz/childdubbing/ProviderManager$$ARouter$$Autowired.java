/*
 * Fills the provider fields of a ProviderManager passed to inject: for each field it builds that
 * field's route path with ARouter, calls navigation, and casts the result to the field's declared
 * type. Before any lookup, the method asks the Robust PatchProxy whether a patch handles the call,
 * and if one does it returns without touching the target. ProviderManager.getInstance reaches this
 * code through ARouter's inject and judges success only by whether mLoginProvider ended up
 * non-null.
 */
package com.fz.childdubbing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProviderManager$$ARouter$$Autowired implements ISyringe {
  /**
   * Handed to PatchProxy on every call so that an installed patch can take over inject.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 58, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ProviderManager; any other object makes this cast throw
    // ClassCastException.
    ProviderManager substitute = (ProviderManager)target;
    // Each path must equal the name on the matching @Autowired field. If navigation yields an
    // object of another type the cast throws, and a null result just leaves that field null.
    substitute.mINetProvider = (com.fz.childmodule.service.provider.INetProvider) ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
    substitute.mLoginProvider = (com.fz.childmodule.login.service.ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mIClassServiceProvider = (com.fz.childmodule.mclass.service.IClassServiceProvider) ARouter.getInstance().build("/class/router/IClassServiceProvider").navigation();
    substitute.mISquareServiceProvider = (com.fz.childmodule.square.service.ISquareServiceProvider) ARouter.getInstance().build("/square/router/ISquareServiceProvider").navigation();
    substitute.mIStudyParkProvider = (com.fz.childmodule.studypark.service.IStudyParkProvider) ARouter.getInstance().build("/park/router/IStudyParkProvider").navigation();
    substitute.mModuleMineProvider = (com.fz.childmodule.mine.service.IModuleMineProvider) ARouter.getInstance().build("/mine/router/IModuleMineProvider").navigation();
    substitute.mVipProvider = (com.fz.childmodule.vip.service.IVipProvider) ARouter.getInstance().build("/vip/router/IVipProvider").navigation();
    substitute.mDubProvider = (com.fz.childmodule.dubbing.service.IDubProvider) ARouter.getInstance().build("/dub/router/dubbing").navigation();
    substitute.mPicBookProvider = (com.fz.childmodule.picbook.service.IPicBookProvider) ARouter.getInstance().build("/picbook/router/IPicBookProvider").navigation();
    substitute.mIPlatformProvider = (com.fz.childmodule.service.provider.IPlatformProvider) ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
    substitute.mTrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    substitute.mAppGlobalProvider = (com.fz.childdubbing.provider.AppGlobalProvider) ARouter.getInstance().build("/globalprovider/iglobalprovider").navigation();
    substitute.mStageService = (com.fz.childmodule.stage.service.IStageService) ARouter.getInstance().build("/stage/router/IStageService").navigation();
  }
}
