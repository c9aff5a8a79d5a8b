/*
 * Fills PersonResolveFragment's @Autowired track provider by looking up the route
 * /globalprovider/itrackprovider through ARouter. inject is reached when the fragment calls
 * ARouter.getInstance().inject(this), and the target must be a PersonResolveFragment or the cast
 * throws.
 */
package com.fz.childmodule.stage.resolve.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class PersonResolveFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonResolveFragment substitute = (PersonResolveFragment)target;
    substitute.mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
  }
}
