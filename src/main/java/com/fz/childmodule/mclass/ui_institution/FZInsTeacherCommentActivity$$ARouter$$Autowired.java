/*
 * Fills a FZInsTeacherCommentActivity's routed fields from its launch intent when ARouter injects
 * it. inject casts the target to that activity, and the extra keys it reads must match the ones
 * makeJump writes.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZInsTeacherCommentActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, its replacement has already run and none of
    // the fields are set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14296, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZInsTeacherCommentActivity substitute = (FZInsTeacherCommentActivity)target;
    substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASK_ID");
    // The field's current value is the default, so a missing extra leaves mIsClass unchanged,
    // while a missing task id becomes null.
    substitute.mIsClass = substitute.getIntent().getBooleanExtra("key_is_class", substitute.mIsClass);
  }
}
