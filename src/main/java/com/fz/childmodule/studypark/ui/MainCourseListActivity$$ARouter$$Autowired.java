/*
 * Copies intent extras into a MainCourseListActivity's key_title and is_svip fields when ARouter
 * injection runs, after first fetching the router's SerializationService. The extra keys match the
 * ones createJump puts.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseListActivity$$ARouter$$Autowired implements ISyringe {
  
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 25013, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainCourseListActivity substitute = (MainCourseListActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("key_title");
    // If the is_svip extra is missing, the field keeps its current value. If key_title is missing,
    // mTitle is set to null.
    substitute.is_svip = substitute.getIntent().getBooleanExtra("is_svip", substitute.is_svip);
  }
}
