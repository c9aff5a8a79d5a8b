/*
 * Fills LandBooksListMoreActivity's mInstituteId from the launching intent's "key_id" string extra
 * when ARouter injects the activity.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LandBooksListMoreActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandBooksListMoreActivity substitute = (LandBooksListMoreActivity)target;
    // A missing extra leaves mInstituteId null.
    substitute.mInstituteId = substitute.getIntent().getStringExtra("key_id");
  }
}
