/*
 * Injects routed values into FZEditCustomDubActivity. inject first looks up the
 * SerializationService through ARouter and stores it in the field. It then casts the target to the
 * activity and reads the KEY_INS_ID string extra from its intent.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditCustomDubActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run, so the normal injection is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9911, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZEditCustomDubActivity substitute = (FZEditCustomDubActivity) target;
        substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
