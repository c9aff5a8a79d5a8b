/*
 * Copies the activity's intent extras into its annotated fields when ARouter injects it. The
 * boolean under "KEY_BOOL_IS_TEACHER" keeps the field's current value as its default when the
 * extra is absent, while the string under "key_id" becomes null when absent.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteAllWorkActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch is installed for this method, the patched version runs instead and the
    // injection below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11435, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InstituteAllWorkActivity substitute = (InstituteAllWorkActivity)target;
    substitute.mIsTeacher = substitute.getIntent().getBooleanExtra("KEY_BOOL_IS_TEACHER", substitute.mIsTeacher);
    substitute.mInsId = substitute.getIntent().getStringExtra("key_id");
  }
}
