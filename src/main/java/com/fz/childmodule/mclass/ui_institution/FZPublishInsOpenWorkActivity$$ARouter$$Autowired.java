/*
 * ARouter injector: it fetches the serialization service, casts the target to the activity, and
 * copies the "KEY_INS_ID" intent extra into `mInstituteId`.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZPublishInsOpenWorkActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPublishInsOpenWorkActivity substitute = (FZPublishInsOpenWorkActivity)target;
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
