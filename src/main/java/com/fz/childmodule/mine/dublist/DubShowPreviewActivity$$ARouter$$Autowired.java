/*
 * Fills DubShowPreviewActivity's autowired start index when ARouter injects the activity. The
 * intent's "key_index" int is copied into mDefaultIndex.
 */
package com.fz.childmodule.mine.dublist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubShowPreviewActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17298, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DubShowPreviewActivity substitute = (DubShowPreviewActivity)target;
    // The field's current value is the fallback, so a missing extra leaves mDefaultIndex at 0 on a
    // fresh activity.
    substitute.mDefaultIndex = substitute.getIntent().getIntExtra("key_index", substitute.mDefaultIndex);
  }
}
