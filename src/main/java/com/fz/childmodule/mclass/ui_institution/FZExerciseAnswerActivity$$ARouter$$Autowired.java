/*
 * Copies the KEY_INS_ID and key_id string extras of the launching Intent into the @Autowired
 * fields of FZExerciseAnswerActivity when ARouter.inject is called on that activity.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZExerciseAnswerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an FZExerciseAnswerActivity; missing extras leave the fields null.
    FZExerciseAnswerActivity substitute = (FZExerciseAnswerActivity)target;
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
  }
}
