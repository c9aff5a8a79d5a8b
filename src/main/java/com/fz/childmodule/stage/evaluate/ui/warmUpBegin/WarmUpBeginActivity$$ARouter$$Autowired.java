/*
 * Fills the @Autowired fields of a WarmUpBeginActivity when ARouter injects it. It fetches the
 * SerializationService, casts the target and sets mITrackProvider from the
 * "/globalprovider/itrackprovider" route.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpBegin;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class WarmUpBeginActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException when target is not a WarmUpBeginActivity.
    WarmUpBeginActivity substitute = (WarmUpBeginActivity)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
