/*
 * Fills the provider fields of a JustalkProviderManager. inject looks up each provider through
 * ARouter by its route path and assigns the result, so after one call all five fields hold
 * whatever the router returns for those paths.
 */
package com.fz.childmodule.justalk;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;

public class JustalkProviderManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a JustalkProviderManager, or this cast throws ClassCastException.
    JustalkProviderManager substitute = (JustalkProviderManager)target;
    // Each path here matches the name in that field's @Autowired annotation.
    substitute.mILoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mIPlatformProvider = (IPlatformProvider) ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
    substitute.mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    substitute.mINetProvider = (INetProvider) ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
    substitute.mIVipProvider = (IVipProvider) ARouter.getInstance().build("/vip/router/IVipProvider").navigation();
  }
}
