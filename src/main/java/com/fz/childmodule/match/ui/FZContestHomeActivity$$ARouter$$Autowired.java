/*
 * Fills FZContestHomeActivity's autowired fields from its launch Intent; mShowCreate keeps its
 * current value when KEY_SHOWCREATE is absent, and mInstituteId becomes null when KEY_INS_ID is
 * absent.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZContestHomeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZContestHomeActivity substitute = (FZContestHomeActivity)target;
    substitute.mShowCreate = substitute.getIntent().getBooleanExtra("KEY_SHOWCREATE", substitute.mShowCreate);
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
