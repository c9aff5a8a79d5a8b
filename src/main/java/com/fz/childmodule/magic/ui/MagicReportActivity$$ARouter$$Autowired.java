/*
 * Copies the KEY_STAR int extra from the launching intent into MagicReportActivity.mStar when
 * ARouter.inject is called on the activity, keeping the field's current value if the extra is
 * absent.
 */
package com.fz.childmodule.magic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicReportActivity substitute = (MagicReportActivity)target;
    substitute.mStar = substitute.getIntent().getIntExtra("KEY_STAR", substitute.mStar);

  }
}
