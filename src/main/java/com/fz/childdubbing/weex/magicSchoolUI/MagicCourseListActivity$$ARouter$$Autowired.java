/*
 * Copies three int extras from the activity's launching Intent into its fields by key; a field
 * keeps its current value when its key is absent.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicCourseListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    MagicCourseListActivity substitute = (MagicCourseListActivity)target;
    // "KEY_LEVELID" equals MagicCourseListActivity.KEY_LEVEL, so the two must change together or
    // the level is never read.
    substitute.mLevel = substitute.getIntent().getIntExtra("KEY_LEVELID", substitute.mLevel);
    
    substitute.mCheckPointId = substitute.getIntent().getIntExtra("KEY_CHECKPOINT_ID", substitute.mCheckPointId);
    
    substitute.mCheckPointIndex = substitute.getIntent().getIntExtra("KEY_CHECKPOINTINDEX", substitute.mCheckPointIndex);
    
  }
}
