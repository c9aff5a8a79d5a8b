/*
 * Copies intent extras into a MagicExampleActivity when ARouter injection runs: the int extra
 * KEY_TYPE goes into mType, keeping the field's current value if absent, and the string extra
 * KEY_THEME_ID goes into mThemeLevel.
 */
package com.fz.childmodule.magic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicExampleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicExampleActivity substitute = (MagicExampleActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.mType);
    substitute.mThemeLevel = substitute.getIntent().getStringExtra("KEY_THEME_ID");
  }
}
