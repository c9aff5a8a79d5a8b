/*
 * Copies the "is_jump_to_main" and "is_task" boolean extras of a BindPhoneActivity's Intent into
 * its mIsJumpToMain and mIsTask fields when ARouter injects it. Each field's current value is used
 * as the default, so a missing extra leaves that field unchanged.
 */
package com.fz.childmodule.login.bind_phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch handles this method, isSupported is true and the injection below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7759, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    substitute.mIsJumpToMain = substitute.getIntent().getBooleanExtra("is_jump_to_main", substitute.mIsJumpToMain);
    substitute.mIsTask = substitute.getIntent().getBooleanExtra("is_task", substitute.mIsTask);
  }
}
