/*
 * Copies string extras from the activity's intent into its id fields, one key per field, and
 * fetches the SerializationService from ARouter. FZNewClassPublishExerciseTaskActivity triggers
 * this through ARouter inject in initData, before createFragment reads those fields.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZNewClassPublishExerciseTaskActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity, or the cast throws.
    FZNewClassPublishExerciseTaskActivity substitute = (FZNewClassPublishExerciseTaskActivity)target;
    substitute.getIntent().getStringExtra("KEY_WORD_IDS");
    substitute.getIntent().getStringExtra("KEY_SEN_IDS");
    substitute.getIntent().getStringExtra("KEY_WORD_EXERCISE_TYPES");
    substitute.getIntent().getStringExtra("KEY_SEN_EXERCISE_TYPES");
    // Each field is assigned unconditionally, so a key absent from the intent sets its field to
    // null rather than keeping an earlier value.
    substitute.instituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    substitute.materialId = substitute.getIntent().getStringExtra("KEY_MATERIALID");
    substitute.gradeId = substitute.getIntent().getStringExtra("KEY_GRADE_ID");
    substitute.bookId = substitute.getIntent().getStringExtra("KEY_BOOK_ID");
    substitute.unitId = substitute.getIntent().getStringExtra("KEY_UNIT_ID");
    substitute.kpId = substitute.getIntent().getStringExtra("KEY_KP_ID");
    substitute.typeId = substitute.getIntent().getStringExtra("KEY_TYPE_ID");
  }
}
