/*
 * Fills FZContestCertificateActivity's mContestId and mGroupId from the "KEY_CONTEST_ID" and
 * "KEY_GROUP_ID" string extras when ARouter injects that activity, which its onCreate does through
 * ARouter.inject.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCertificateActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8527, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
  }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZContestCertificateActivity substitute = (FZContestCertificateActivity)target;
    // Absent extras give null; createJump may also write a null group id, which reads back as
    // null.
    substitute.mContestId = substitute.getIntent().getStringExtra("KEY_CONTEST_ID");
    substitute.mGroupId = substitute.getIntent().getStringExtra("KEY_GROUP_ID");
  }
}
