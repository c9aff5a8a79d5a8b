/*
 * Copies launch extras from the activity's Intent into its fields when ARouter injection runs: the
 * task id string under KEY_TASK_ID and the integer task type under key_type. inject is the only
 * entry point and is reached through ARouter.getInstance().inject(activity), which the activity
 * calls from initData.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskDetailForClassTeacherActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust redirect set in changeQuickRedirect claims this method, isSupported is
        // true and its code has already run, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12394, new Class[]{Object.class},
                Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZTaskDetailForClassTeacherActivity substitute = (FZTaskDetailForClassTeacherActivity) target;
        substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASK_ID");
        substitute.getIntent().getStringExtra("key_class_id");
        // If key_type is absent, the field's current value is passed as the default, so it stays
        // as it was; a fresh int field stays 0.
        substitute.mTaskType = substitute.getIntent().getIntExtra("key_type", substitute.mTaskType);
    }
}
