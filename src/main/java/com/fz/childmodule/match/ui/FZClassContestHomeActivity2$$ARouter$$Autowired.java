/*
 * Copies launch-intent extras into FZClassContestHomeActivity2's fields when ARouter injection
 * runs for it: the "key_type" flag and the "KEY_CLASS_ID" string, the same keys its createJump
 * writes.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassContestHomeActivity2$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If a Robust patch set in changeQuickRedirect handles this method, PatchProxy runs it and the
    // injection below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8521, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
  }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZClassContestHomeActivity2 substitute = (FZClassContestHomeActivity2)target;
    // Passing the current mIsClass as the default keeps it unchanged when the intent has no
    // "key_type"; a missing class id becomes null.
    substitute.mIsClass = substitute.getIntent().getBooleanExtra("key_type", substitute.mIsClass);
    substitute.mClassId = substitute.getIntent().getStringExtra("KEY_CLASS_ID");
  }
}
