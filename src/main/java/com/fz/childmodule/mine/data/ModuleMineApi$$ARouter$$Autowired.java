/*
 * Fills the provider field of a ModuleMineApi through ARouter. inject first looks up the
 * serialization service, then casts the target, so it fails with a ClassCastException for any
 * other type. Last, it assigns the provider registered at the inetprovider path, found by
 * navigation.
 */
package com.fz.childmodule.mine.data;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;

public class ModuleMineApi$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModuleMineApi substitute = (ModuleMineApi)target;
    substitute.netProvider = (INetProvider) ARouter.getInstance().build("/globalprovider/inetprovider").navigation();
  }
}
