/*
 * Copies the launch intent's extras onto a FZTeachMaterialListActivity's fields when ARouter
 * injects into it; each key matches an @Autowired name on that activity, and a missing string
 * extra leaves null in its field.
 */
package com.fz.childmodule.mclass.ui.c_read_teach_material;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZTeachMaterialListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZTeachMaterialListActivity substitute = (FZTeachMaterialListActivity)target;
    substitute.institution_id = substitute.getIntent().getStringExtra("key_id");
    // Passing the current mGrade as the default keeps the field's previous value when the intent
    // has no "grade" extra.
    substitute.mGrade = substitute.getIntent().getIntExtra("grade", substitute.mGrade);
    substitute.mPublishId = substitute.getIntent().getStringExtra("publish_id");
    substitute.mPublishName = substitute.getIntent().getStringExtra("publish_name");
  }
}
