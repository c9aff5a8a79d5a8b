/*
 * Fills FZPunchDataActivity's routed fields from its launch intent when ARouter injects the
 * activity. The string extras become null when absent. The two long extras fall back to the
 * field's current value, which is 0 unless set earlier. The keys must match those written by
 * buildJump, including the INSITUTUION_ID spelling as written.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPunchDataActivity$$ARouter$$Autowired implements ISyringe {
public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9006, new Class[]{Object.class}, Void.TYPE).isSupported) {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      FZPunchDataActivity substitute = (FZPunchDataActivity)target;
      substitute.punch_id = substitute.getIntent().getStringExtra("PUNCH_ID");
      substitute.institution_id = substitute.getIntent().getStringExtra("INSITUTUION_ID");
      substitute.beginTime = substitute.getIntent().getLongExtra("BEGIN_TIME", substitute.beginTime);
      substitute.endTime = substitute.getIntent().getLongExtra("END_TIME", substitute.endTime);
    }
  }
}
