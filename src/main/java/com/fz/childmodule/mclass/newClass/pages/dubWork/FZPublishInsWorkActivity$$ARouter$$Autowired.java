/*
 * Copies launch extras into a FZPublishInsWorkActivity when ARouter's inject is called on it, as
 * onCreate does before it builds any views. The target is cast to the activity, so passing any
 * other object throws a ClassCastException.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublishInsWorkActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    // When a patch attached through changeQuickRedirect handles this call, all of the injection
    // below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9883, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPublishInsWorkActivity substitute = (FZPublishInsWorkActivity)target;
    substitute.getIntent().getStringExtra("KEY_ID");
    // mDif stays null when the intent has no KEY_DIF string, and initData then leaves the
    // difficulty slider unset.
    substitute.mDif = substitute.getIntent().getStringExtra("KEY_DIF");
  }
}
