/*
 * When inject is called, fills AlertIdentityActivity.mIdentity from the launching Intent's
 * "KEY_IDENTITY" int extra.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertIdentityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertIdentityActivity substitute = (AlertIdentityActivity)target;
    // The field's current value is the fallback, so a missing extra leaves mIdentity as it was,
    // which is 0 unless it was set earlier.
    substitute.mIdentity = substitute.getIntent().getIntExtra("KEY_IDENTITY", substitute.mIdentity);
    
  }
}
