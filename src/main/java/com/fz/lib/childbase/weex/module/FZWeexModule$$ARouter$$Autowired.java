/*
 * Sets FZWeexModule's three provider fields when the module's constructor calls ARouter inject.
 * The target is cast to FZWeexModule, and each field receives the object ARouter navigates to for
 * its route path. Each path must equal the path in that field's @Autowired annotation, or the
 * field gets a different provider.
 */
package com.fz.lib.childbase.weex.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

public class FZWeexModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZWeexModule substitute = (FZWeexModule)target;
    substitute.mPlatformProvider = (IPlatformProvider)ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
    substitute.mTrackProvider = (ITrackProvider)ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    substitute.mDubProvider = (IDubProvider)ARouter.getInstance().build("/dub/router/dubbing").navigation();
  }
}
