/*
 * Fills FZPickVideoEntryActivity's @Autowired fields from its launch intent when ARouter injects
 * it. KEY_MAX_SIZE keeps the field's current value if the extra is absent, while KEY_INS_ID
 * becomes null if it is absent.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickVideoEntryActivity$$ARouter$$Autowired implements ISyringe {

  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8956, new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPickVideoEntryActivity substitute = (FZPickVideoEntryActivity)target;
    // Passing the field itself as the default leaves mMaxSize unchanged when the intent lacks the
    // extra.
    substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAX_SIZE", substitute.mMaxSize);
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
