/*
 * Sets WeexImageAdapter's platform provider when the adapter's constructor calls ARouter inject.
 * The target is cast, and its field receives the IPlatformProvider found at the route path, which
 * must match the path in the field's @Autowired annotation.
 */
package com.fz.lib.childbase.weex.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IPlatformProvider;

public class WeexImageAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target of another class fails here with a ClassCastException.
    WeexImageAdapter substitute = (WeexImageAdapter)target;
    substitute.mPlatformProvider = (IPlatformProvider)ARouter.getInstance().build("/globalprovider/iplatformprovider").navigation();
  }
}
