/*
 * Copies the activity's intent extras into its annotated fields when the router injects the
 * activity. The extra keys match the ones written by the activity's createJump.
 */
package com.fz.childmodule.mclass.ui.c_read_workdetail_s;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClickReadDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call, but the fields set here read plain intent extras directly.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClickReadDetailActivity substitute = (ClickReadDetailActivity)target;
    substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASK_ID");
    substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    // The field's current value is the default, so a missing extra leaves it as it was, false
    // unless set before injection.
    substitute.mInterceptBack = substitute.getIntent().getBooleanExtra("KEY_INTERCEPT_BACK", substitute.mInterceptBack);
  }
}
