/*
 * Fills the @Autowired fields of FZPickedCoursesActivity from its launch intent when
 * ARouter.getInstance().inject is called on it. KEY_MAX_SIZE goes into mMaxSize and KEY_INS_ID
 * goes into mInstituteId.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickedCoursesActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14375, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPickedCoursesActivity substitute = (FZPickedCoursesActivity)target;
        // A missing KEY_MAX_SIZE keeps mMaxSize's current value instead of zeroing it, while a
        // missing KEY_INS_ID sets mInstituteId to null.
        substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAX_SIZE",substitute.mMaxSize);
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
