/*
 * Copies the level, checkpoint id and checkpoint index int extras from the launching Intent into
 * MagicCourseListActivity's fields. Each field keeps its current value when its extra is missing.
 * The looked-up SerializationService is stored, but none of these three fields uses it.
 */
package com.fz.childmodule.magic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicCourseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicCourseListActivity substitute = (MagicCourseListActivity)target;
    substitute.mLevel = substitute.getIntent().getIntExtra("KEY_LEVELID", substitute.mLevel);
    substitute.mCheckPointId = substitute.getIntent().getIntExtra("KEY_CHECKPOINT_ID", substitute.mCheckPointId);
    substitute.mCheckPointIndex = substitute.getIntent().getIntExtra("KEY_CHECKPOINTINDEX", substitute.mCheckPointIndex);
  }
}
