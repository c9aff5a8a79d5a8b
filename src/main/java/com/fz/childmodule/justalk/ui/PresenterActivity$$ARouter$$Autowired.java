/*
 * ARouter injector for PresenterActivity. inject copies the int extra "key_target" from the
 * target's intent into mTargetFlag, and keeps the field's current value when that extra is
 * missing.
 */
package com.fz.childmodule.justalk.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PresenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PresenterActivity substitute = (PresenterActivity)target;
    substitute.mTargetFlag = substitute.getIntent().getIntExtra("key_target", substitute.mTargetFlag);
  }
}
