/*
 * Fills FZReleaseTaskActivity's group id and id fields from its launch intent after looking up a
 * SerializationService. The group id uses the field's current value as its default, so a missing
 * 'KEY_GROUP_ID' extra leaves mGroupId unchanged.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZReleaseTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZReleaseTaskActivity substitute = (FZReleaseTaskActivity)target;
    substitute.mGroupId = substitute.getIntent().getIntExtra("KEY_GROUP_ID", substitute.mGroupId);
    substitute.mInsId = substitute.getIntent().getStringExtra("key_id");
  }
}
