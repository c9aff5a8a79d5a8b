/*
 * Fills the activity's routed fields from its launch intent: inject looks up ARouter's
 * serialization service, then copies the "key_id" string extra into mInsId.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWorkChooseVideoActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded Robust patch handles this call, the patch runs instead and the injection below
    // is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10405, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZWorkChooseVideoActivity substitute = (FZWorkChooseVideoActivity)target;
    // Gets null if the intent carries no key_id extra.
    substitute.mInsId = substitute.getIntent().getStringExtra("key_id");
  }
}
