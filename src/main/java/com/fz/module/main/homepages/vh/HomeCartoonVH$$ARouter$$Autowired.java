/*
 * Performs ARouter field injection for HomeCartoonVH. When inject gets the holder, it looks up the
 * serialization service and fills mITrackProvider from the /globalprovider/itrackprovider route.
 */
package com.fz.module.main.homepages.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class HomeCartoonVH$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeCartoonVH substitute = (HomeCartoonVH)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
