/*
 * Copies the key_courseid string extra from a CourseSrtPreviewActivity's launching Intent into its
 * mCourseId field, after first fetching ARouter's SerializationService.
 */
package com.fz.childmodule.dubbing.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseSrtPreviewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    // Returns early, doing no injection at all, when the PatchProxy result reports the call as
    // supported.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2412, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseSrtPreviewActivity substitute = (CourseSrtPreviewActivity)target;
    // The target's Intent must already exist; if the extra is absent, mCourseId is set to null.
    substitute.mCourseId = substitute.getIntent().getStringExtra("key_courseid");
  }
}
