/*
 * Copies extras from the launching intent into the @Autowired fields of FZActiveCreateActivity
 * when ARouter injects it. The class and institution ids arrive as strings, and a missing string
 * extra becomes null. key_type passes mIsClass's current value as the default, so a missing
 * key_type leaves the field unchanged.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveCreateActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,8421,new Class[]{Object.class},Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZActiveCreateActivity substitute = (FZActiveCreateActivity)target;
    substitute.mClassId = substitute.getIntent().getStringExtra("KEY_CLASS_ID");
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    substitute.mIsClass = substitute.getIntent().getBooleanExtra("key_type", substitute.mIsClass);
  }
}
