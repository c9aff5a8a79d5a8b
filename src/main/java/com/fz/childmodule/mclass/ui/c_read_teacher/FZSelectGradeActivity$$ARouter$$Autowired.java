/*
 * Fills the activity's keyId from the launching intent's "key_id" string extra when ARouter
 * injection runs; the activity triggers this from initData.
 */
package com.fz.childmodule.mclass.ui.c_read_teacher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZSelectGradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZSelectGradeActivity substitute = (FZSelectGradeActivity)target;
    // Android returns null here when the extra is absent.
    substitute.keyId = substitute.getIntent().getStringExtra("key_id");
  }
}
