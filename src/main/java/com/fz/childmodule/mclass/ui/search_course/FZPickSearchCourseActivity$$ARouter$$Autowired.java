/*
 * Copies launch extras from the activity's intent into its fields when ARouter injects it.
 * KEY_MAXSIZE and mode keep the field's current value when the extra is absent, while key_id
 * becomes null.
 */
package com.fz.childmodule.mclass.ui.search_course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZPickSearchCourseActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FZPickSearchCourseActivity, or the cast throws.
    FZPickSearchCourseActivity substitute = (FZPickSearchCourseActivity)target;
    substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAXSIZE", substitute.mMaxSize);
    substitute.mInsId = substitute.getIntent().getStringExtra("key_id");
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
  }
}
