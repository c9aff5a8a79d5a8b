/*
 * Copies the launch intent's extras into the activity's fields when ARouter injects it. The task
 * id, student uid and student name are read as strings, and the click-read flag as a boolean.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InstituteTeacherTaskStudentStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InstituteTeacherTaskStudentStatusActivity substitute = (InstituteTeacherTaskStudentStatusActivity)target;
    substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
    substitute.mStudentUid = substitute.getIntent().getStringExtra("key_uid");
    substitute.mStudentName = substitute.getIntent().getStringExtra("KEY_STUDENT_NAME");
    // The field's current value is the default when the extra is absent, so the flag stays false
    // unless something set it before injection.
    substitute.mIsClickRead = substitute.getIntent().getBooleanExtra("KEY_STUDENT_CLICKREAD",substitute.mIsClickRead);
  }
}
