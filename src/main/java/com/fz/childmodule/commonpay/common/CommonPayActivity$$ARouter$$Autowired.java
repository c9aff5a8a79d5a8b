/*
 * Injects a screen's route arguments for CommonPayActivity: it casts the target to that activity
 * and copies the intent's "id" string extra into mPid. If the extra is absent, mPid becomes null.
 * It also looks up the SerializationService, which this class does not otherwise use.
 */
package com.fz.childmodule.commonpay.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonPayActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch is installed for this method, the proxy reports isSupported and the
    // patched code has run instead, so the original body is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1452, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CommonPayActivity, or the cast throws ClassCastException.
    CommonPayActivity substitute = (CommonPayActivity)target;
    substitute.mPid = substitute.getIntent().getStringExtra("id");
  }
}
