/*
 * Fills the injected fields of a PersonListenUnderstandAdapter. inject looks up a
 * SerializationService through ARouter and keeps it in this object, then casts the target and sets
 * its mITrackProvider from the "/globalprovider/itrackprovider" route.
 */
package com.fz.childmodule.stage.test.personQuest.listenUnderstand;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonListenUnderstandAdapter$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonListenUnderstandAdapter substitute = (PersonListenUnderstandAdapter)target;
    substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
