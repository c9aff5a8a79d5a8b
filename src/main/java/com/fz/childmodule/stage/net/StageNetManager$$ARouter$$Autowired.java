/*
 * Fills StageNetManager's router-injected field: inject looks up the serialization service, then
 * stores into the target the network provider found at the global provider path.
 */
package com.fz.childmodule.stage.net;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;

public class StageNetManager$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StageNetManager substitute = (StageNetManager)target;
    // The target must be a StageNetManager, or the cast above throws a ClassCastException.
    substitute.mINetProvider = (INetProvider)CommonHelper.arouterNavigate("/globalprovider/inetprovider");
  }
}
