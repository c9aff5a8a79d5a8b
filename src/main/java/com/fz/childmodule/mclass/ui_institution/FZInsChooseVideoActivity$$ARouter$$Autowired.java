/*
 * Copies the launch intent's extras into the matching public fields of a FZInsChooseVideoActivity
 * when ARouter injects it; each extra key here matches a name in that activity's @Autowired
 * annotations.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZInsChooseVideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.fz.childmodule.mclass.ui_institution.FZInsChooseVideoActivity substitute = (com.fz.childmodule.mclass.ui_institution.FZInsChooseVideoActivity)target;
    // A string extra has no fallback, so an absent KEY_INS_ID leaves mInstituteId null.
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    // Boolean reads default to the field's current value, so an absent extra keeps whatever the
    // field already held.
    substitute.mIsActive = substitute.getIntent().getBooleanExtra("KEY_IS_ACTIVE", substitute.mIsActive);
    substitute.mJustAlbum = substitute.getIntent().getBooleanExtra("KEY_JUST_ALBUM", substitute.mJustAlbum);
  }
}
