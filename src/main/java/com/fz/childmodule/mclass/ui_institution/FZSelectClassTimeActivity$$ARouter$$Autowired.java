/*
 * Copies the launching intent's "KEY_INSTITUTE_ID" string extra into
 * FZSelectClassTimeActivity.mInstituteId when ARouter injects that activity. If an installed patch
 * handles inject, the patch runs instead and nothing is copied here.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectClassTimeActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When changeQuickRedirect holds a patch that supports this method, the patch does the work
    // and the early return skips the normal injection.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14622, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZSelectClassTimeActivity substitute = (FZSelectClassTimeActivity)target;
    // The key must match the one createJump writes, or mInstituteId stays null.
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INSTITUTE_ID");
  }
}
