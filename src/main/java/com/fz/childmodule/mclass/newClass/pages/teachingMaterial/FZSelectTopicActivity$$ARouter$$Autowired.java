/*
 * Fills FZSelectTopicActivity.mInstituteId and mUnitId from the launch intent's KEY_INS_ID and
 * key_id string extras when ARouter injects the activity, unless a Robust patch takes over the
 * whole method.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectTopicActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10327, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The service is looked up on every injection, even though only plain string extras are
        // read below.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZSelectTopicActivity substitute = (FZSelectTopicActivity) target;
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
        // Both keys must stay exactly as createJump writes them, including their differing case
        // style. A missing extra leaves its field null.
        substitute.mUnitId = substitute.getIntent().getStringExtra("key_id");
    }
}
