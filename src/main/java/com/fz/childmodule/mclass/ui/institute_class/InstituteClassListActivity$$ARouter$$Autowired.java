/*
 * Copies launch extras into InstituteClassListActivity's mType and mInstituteId when ARouter
 * injects into it. The target is cast without a check, so it must be that activity.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteClassListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11405, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InstituteClassListActivity substitute = (InstituteClassListActivity)target;
        // The current mType is the fallback, so a missing KEY_TYPE leaves the field unchanged. A
        // missing KEY_INSTITUTEID sets mInstituteId to null.
        substitute.mType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.mType);
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INSTITUTEID");
    }
}
