/*
 * Fills FZContestHomeActivity2's autowired fields from its launch Intent: mShowCreate from
 * KEY_SHOWCREATE, defaulting to its current value, and mInstituteId from KEY_INS_ID, null when
 * absent.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestHomeActivity2$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    public void inject(Object target) {
        // When a Robust patch registered in changeQuickRedirect reports support for this call, the
        // patch does the injection and none of this body runs.
        if(!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8670, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            FZContestHomeActivity2 substitute = (FZContestHomeActivity2)target;
            substitute.mShowCreate = substitute.getIntent().getBooleanExtra("KEY_SHOWCREATE", substitute.mShowCreate);
            substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
        }
    }
}
