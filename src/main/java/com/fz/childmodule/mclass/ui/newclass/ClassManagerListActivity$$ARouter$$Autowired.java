/*
 * Copies the launching intent's extras into the activity's fields. The type keeps its current
 * value when KEY_TYPE is absent, but the class id becomes null when KEY_CLASSID is missing.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassManagerListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassManagerListActivity substitute = (ClassManagerListActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.mType);
    substitute.mClassId = substitute.getIntent().getStringExtra("KEY_CLASSID");
  }
}
