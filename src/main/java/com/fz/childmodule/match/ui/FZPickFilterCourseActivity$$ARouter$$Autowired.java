/*
 * Fills FZPickFilterCourseActivity's @Autowired field when the activity passes itself to ARouter's
 * inject: the int extra KEY_MAX_SIZE is copied into mMaxSize, and if the extra is missing the
 * field keeps its current value, which is 0 unless set earlier.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickFilterCourseActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8885, new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPickFilterCourseActivity substitute = (FZPickFilterCourseActivity)target;
    substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAX_SIZE", substitute.mMaxSize);
  }
}
