/*
 * Copies the rank activity's intent extras into its annotated fields when ARouter injects it. The
 * strings under "key_id" and "key_title" become null when absent, and the boolean under
 * "KEY_IS_TEACHER" keeps the field's current value when absent.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteRankActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // An installed Robust patch for this method replaces it, and the reads below are skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11449, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InstituteRankActivity substitute = (InstituteRankActivity)target;
    substitute.mInstituteId = substitute.getIntent().getStringExtra("key_id");
    substitute.mInsTitle = substitute.getIntent().getStringExtra("key_title");
    substitute.mIsTeacher = substitute.getIntent().getBooleanExtra("KEY_IS_TEACHER", substitute.mIsTeacher);
  }
}
