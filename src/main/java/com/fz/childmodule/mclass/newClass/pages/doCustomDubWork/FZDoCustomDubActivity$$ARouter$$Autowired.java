/*
 * Fills an FZDoCustomDubActivity's fields from its launching intent during ARouter injection. It
 * looks up the serialization service and copies the KEY_TASK_ID extra into mTaskId.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZDoCustomDubActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZDoCustomDubActivity substitute = (FZDoCustomDubActivity)target;
    substitute.getIntent().getStringExtra("KEY_INS_ID");
    // mTaskId is null when the intent carries no such extra.
    substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASK_ID");
  }
}
