/*
 * Copies the "key_type" int extra of the launching intent into ClassJoinActivity.mRecognitionType
 * when ARouter injects into that activity, which the activity's initData triggers.
 */
package com.fz.childmodule.mclass.ui.class_join;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassJoinActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, injection is
        // skipped entirely.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10494, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassJoinActivity substitute = (ClassJoinActivity)target;
        // The field's current value is the fallback, so an intent without "key_type" leaves it
        // unchanged.
        substitute.mRecognitionType = substitute.getIntent().getIntExtra("key_type", substitute.mRecognitionType);

    }
}
