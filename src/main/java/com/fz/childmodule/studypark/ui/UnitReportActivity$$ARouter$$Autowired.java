/*
 * Fills UnitReportActivity's two id fields from its launching intent's string extras KEY_ID and
 * KEY_UNIT_ID, the same keys createJump writes. It runs when the activity calls
 * ARouter.getInstance().inject(this) in initData.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitReportActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 25132, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UnitReportActivity substitute = (UnitReportActivity) target;
        // getStringExtra returns null for an absent key, so a launch without the extra leaves the
        // id null.
        substitute.mMainCourseId = substitute.getIntent().getStringExtra("KEY_ID");
        substitute.mUnitId = substitute.getIntent().getStringExtra("KEY_UNIT_ID");
    }
}
