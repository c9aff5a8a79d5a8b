/*
 * Fills the ARouter-injected fields of a PersonListenSelectImgAdapter. inject looks up the
 * serialization service, then casts the target and sets its track provider from the route path.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class PersonListenSelectImgAdapter$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
              // The target must be a PersonListenSelectImgAdapter, or the cast throws.
              PersonListenSelectImgAdapter substitute = (PersonListenSelectImgAdapter)target;
                  substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        
  }
}
