/*
 * Used by ARouter's inject: it fetches the serialization service, then copies the "KEY_INS_ID"
 * intent extra into the activity's mInstituteId.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZPickMaterialActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FZPickMaterialActivity, or the cast throws.
    FZPickMaterialActivity substitute = (FZPickMaterialActivity)target;
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
