/*
 * Fills InsTeacherForbidClassActivity's fields from its launching intent when ARouter performs
 * autowiring. The extra keys read here are the same ones that
 * InsTeacherForbidClassActivity.createJump writes.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsTeacherForbidClassActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11330, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InsTeacherForbidClassActivity substitute = (InsTeacherForbidClassActivity)target;
    // Using mType as the default keeps the field's current value, 0 unless changed, when KEY_TYPE
    // is absent. A missing KEY_INSTITUTEID yields null instead.
    substitute.mType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.mType);
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INSTITUTEID");
  }
}
