/*
 * Fills the create activity's contest id and institute id from the launch Intent's string extras
 * when ARouter injects the target; either field becomes null when its extra is absent.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCreateActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8558, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be that activity; any other object throws
    // ClassCastException.
    FZContestCreateActivity substitute = (FZContestCreateActivity)target;
          substitute.mContestId = substitute.getIntent().getStringExtra("KEY_CONTEST_ID");
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
