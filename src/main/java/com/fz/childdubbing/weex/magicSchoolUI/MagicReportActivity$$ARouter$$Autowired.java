/*
 * Injects MagicReportActivity's autowired field: it looks up the SerializationService and copies
 * the "KEY_STAR" int extra into mStar, keeping mStar's current value when the extra is absent.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicReportActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicReportActivity substitute = (MagicReportActivity)target;
    substitute.mStar = substitute.getIntent().getIntExtra("KEY_STAR", substitute.mStar);
  }
}
