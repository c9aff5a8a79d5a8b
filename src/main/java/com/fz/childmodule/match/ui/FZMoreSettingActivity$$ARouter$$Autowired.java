/*
 * Copies a settings screen's intent extras into its matching public fields when ARouter injects
 * that screen.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZMoreSettingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZMoreSettingActivity substitute = (FZMoreSettingActivity)target;
    // Primitive extras default to the field's current value, so a missing key keeps it unchanged;
    // KEY_SIGN has no default, so a missing sign becomes null.
    substitute.isAllClassSelect = substitute.getIntent().getBooleanExtra("KEY_ALL_SELECT", substitute.isAllClassSelect);
    substitute.mIsAutoAddBanner = substitute.getIntent().getIntExtra("KEY_BANNER_SELECT", substitute.mIsAutoAddBanner);
    substitute.mIsAllowJoinInstitution = substitute.getIntent().getIntExtra("KEY_JOIN_SELECT", substitute.mIsAllowJoinInstitution);
    substitute.mSign = substitute.getIntent().getStringExtra("KEY_SIGN");
  }
}
