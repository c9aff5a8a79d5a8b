/*
 * Copies the two routing extras from the launching intent into an InstituteClassDetailActivity's
 * public fields when that activity asks ARouter to inject itself.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InstituteClassDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an InstituteClassDetailActivity, or this cast throws ClassCastException.
    InstituteClassDetailActivity substitute = (InstituteClassDetailActivity) target;
    // If KEY_TYPE is absent, mType keeps its current value (0 for a fresh int field); if
    // KEY_GROUPID is absent, mGroupId becomes null.
    substitute.mType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.mType);
    substitute.mGroupId = substitute.getIntent().getStringExtra("KEY_GROUPID");
  }
}
