/*
 * Copies the launching intent's "KEY_INS_ID" and "key_id" string extras into
 * FZSelectTopicActivity.mInstituteId and mUnitId when ARouter injects that activity. If an
 * installed patch handles inject, the patch runs instead.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectTopicActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a patch supports this method, the early return skips both field copies.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14643, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZSelectTopicActivity substitute = (FZSelectTopicActivity)target;
    // Both keys must match the ones FZSelectTopicActivity.createJump writes, or the fields stay
    // null.
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    substitute.mUnitId = substitute.getIntent().getStringExtra("key_id");
  }
}
