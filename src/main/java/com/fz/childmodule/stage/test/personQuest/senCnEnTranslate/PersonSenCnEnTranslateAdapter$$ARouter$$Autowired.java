/*
 * Fills the adapter's track provider by looking it up through ARouter at the
 * "/globalprovider/itrackprovider" route, and first fetches the SerializationService into a field
 * of its own.
 */
package com.fz.childmodule.stage.test.personQuest.senCnEnTranslate;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class PersonSenCnEnTranslateAdapter$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSenCnEnTranslateAdapter substitute = (PersonSenCnEnTranslateAdapter)target;
    // The target must be a PersonSenCnEnTranslateAdapter, or this cast throws ClassCastException.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
