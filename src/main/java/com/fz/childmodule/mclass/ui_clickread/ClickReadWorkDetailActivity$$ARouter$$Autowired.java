/*
 * Copies the launch intent's task id, instance id and intercept-back extras into
 * ClickReadWorkDetailActivity's annotated fields, and runs when that activity's initData calls
 * ARouter inject.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickReadWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13307, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        ClickReadWorkDetailActivity substitute = (ClickReadWorkDetailActivity) target;

        // A missing string extra gives null for mTaskId or mInsId.
        substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASK_ID");

        // Start lookup KEY_INS_ID
        substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");

        // A missing flag keeps the field's current value, which is false unless something set it
        // first.
        substitute.mInterceptBack = substitute.getIntent().getBooleanExtra("KEY_INTERCEPT_BACK", substitute.mInterceptBack);
    }
}
