/*
 * Fills ADVH's @Autowired field when the ADVH constructor calls ARouter.inject. It first looks up
 * ARouter's SerializationService, then resolves the track provider by its route path and stores it
 * in mITrackProvider.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class ADVH$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ADVH, or this cast throws.
    ADVH substitute = (ADVH)target;
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
