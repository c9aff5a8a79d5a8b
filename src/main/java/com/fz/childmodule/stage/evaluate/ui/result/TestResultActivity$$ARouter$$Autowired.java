/*
 * Fills TestResultActivity's routed fields from the intent that launched it. mFrom comes from
 * "key_jump_from", and mShowType comes from "KEY_SHOW_TYPE". It runs when ARouter.inject is called
 * on the activity.
 */
package com.fz.childmodule.stage.evaluate.ui.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestResultActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22431, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TestResultActivity substitute = (TestResultActivity)target;
        substitute.mFrom = substitute.getIntent().getStringExtra("key_jump_from");
        // The field's current value is used as the default, so a fresh activity keeps 0 when the
        // extra is missing.
        substitute.mShowType = substitute.getIntent().getIntExtra("KEY_SHOW_TYPE", substitute.mShowType);
    }
}
