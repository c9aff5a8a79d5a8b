/*
 * Fills the @Autowired field of FZSelectGradeActivity when ARouter injects it, copying the
 * KEY_INS_ID string extra of the launch Intent into mInstituteId.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectGradeActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13656, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetched from ARouter's service registry on every inject call.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Throws ClassCastException if target is not an FZSelectGradeActivity; if the Intent lacks
        // the extra, mInstituteId becomes null.
        FZSelectGradeActivity substitute = (FZSelectGradeActivity) target;
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
