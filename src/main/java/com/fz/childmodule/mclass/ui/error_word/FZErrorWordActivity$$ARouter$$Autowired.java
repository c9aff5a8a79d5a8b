/*
 * Fills an FZErrorWordActivity from its launching intent. inject casts the target and copies the
 * string extras under key_id, key_uid and KEY_STUDENT_NAME into the task id, student uid and
 * student name fields. An extra that is absent leaves its field null.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZErrorWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZErrorWordActivity substitute = (FZErrorWordActivity)target;
    substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
    substitute.mStudentUid = substitute.getIntent().getStringExtra("key_uid");
    substitute.mStudentName = substitute.getIntent().getStringExtra("KEY_STUDENT_NAME");
  }
}
