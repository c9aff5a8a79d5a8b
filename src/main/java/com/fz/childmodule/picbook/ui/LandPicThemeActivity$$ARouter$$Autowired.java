/*
 * Copies five launch extras into LandPicThemeActivity fields when ARouter injects it, using the
 * same keys that createJump writes.
 */
package com.fz.childmodule.picbook.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LandPicThemeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandPicThemeActivity substitute = (LandPicThemeActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("key_title");
    substitute.mDifId = substitute.getIntent().getStringExtra("key_id");
    substitute.mThemeId = substitute.getIntent().getStringExtra("key_class_id");
    substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    // When key_type is absent, mShowType keeps its current value, which is 0 unless something set
    // it earlier; missing string extras become null.
    substitute.mShowType = substitute.getIntent().getIntExtra("key_type", substitute.mShowType);
  }
}
