/*
 * ARouter runs this ISyringe when MagicProviderManager is injected. It fills each public provider
 * field by building that field's route path, navigating to it and casting the result to the
 * field's interface.
 */
package com.fz.childmodule.magic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicProviderManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicProviderManager substitute = (MagicProviderManager)target;
    substitute.mINetProvider = (com.fz.childmodule.service.provider.INetProvider) ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
    substitute.mILoginProvider = (com.fz.childmodule.login.service.ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mIPlatformProvider = (com.fz.childmodule.service.provider.IPlatformProvider) ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
    substitute.mDubProvider = (com.fz.childmodule.dubbing.service.IDubProvider) ARouter.getInstance().build("/dub/router/dubbing").navigation();
    substitute.mStageService = (com.fz.childmodule.stage.service.IStageService) ARouter.getInstance().build("/stage/router/IStageService").navigation();
    substitute.mTrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    substitute.mMineProvider = (com.fz.childmodule.mine.service.IModuleMineProvider) ARouter.getInstance().build("/mine/router/IModuleMineProvider").navigation();
  }
}
