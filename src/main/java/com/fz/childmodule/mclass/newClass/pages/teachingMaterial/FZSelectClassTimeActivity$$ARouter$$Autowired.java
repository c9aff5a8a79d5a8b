/*
 * Copies the launch intent's KEY_INSTITUTE_ID string extra into
 * FZSelectClassTimeActivity.mInstituteId when ARouter injects the activity. It first asks the
 * Robust patch proxy whether a patch replaces the whole injection.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectClassTimeActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a patch claims this method, the patch does the injection and nothing below runs.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10306, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZSelectClassTimeActivity substitute = (FZSelectClassTimeActivity) target;
        // A missing extra leaves mInstituteId null, and the activity hands that null on to the
        // fragment factory.
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INSTITUTE_ID");
    }
}
