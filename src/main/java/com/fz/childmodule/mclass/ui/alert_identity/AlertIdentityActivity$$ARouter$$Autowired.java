/*
 * Copies the KEY_IDENTITY int extra from the launching intent into the activity's identity field
 * and looks up the serialization service through ARouter; when the extra is missing, the field
 * keeps its current value.
 */
package com.fz.childmodule.mclass.ui.alert_identity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertIdentityActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertIdentityActivity substitute = (AlertIdentityActivity)target;
    substitute.mIdentity = substitute.getIntent().getIntExtra("KEY_IDENTITY", substitute.mIdentity);
  }
}
