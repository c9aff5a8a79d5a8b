/*
 * Supplies the @Autowired field of TestSentenceInteAdaper when the adapter's constructor calls
 * ARouter.getInstance().inject(this): inject casts its target and sets the track provider found
 * under its route path.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TestSentenceInteAdaper$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type throws ClassCastException here.
    TestSentenceInteAdaper substitute = (TestSentenceInteAdaper)target;
    substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
