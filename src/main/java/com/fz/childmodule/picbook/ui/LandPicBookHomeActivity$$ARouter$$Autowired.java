/*
 * Fills the activity's fields from its launch Intent when ARouter injects it: the KEY_INS_ID
 * string extra becomes mInstituteId.
 */
package com.fz.childmodule.picbook.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LandPicBookHomeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandPicBookHomeActivity substitute = (LandPicBookHomeActivity)target;
    // getStringExtra yields null when the extra is absent, so mInstituteId can be null.
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
