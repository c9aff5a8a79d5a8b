/*
 * Copies the launch intent's string extras into the review activity's annotated fields when the
 * router injects it. Each key matches the name in that field's annotation, and an extra that is
 * absent leaves its field null.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassTaskReviewForTeacherActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11060, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The target must be the review activity, or this cast throws ClassCastException.
        FZClassTaskReviewForTeacherActivity substitute = (FZClassTaskReviewForTeacherActivity) target;
        // Reads from the target's intent, so injection has to happen once the activity has its
        // intent.
        substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
        substitute.mStudentUid = substitute.getIntent().getStringExtra("key_uid");
        substitute.mStudentName = substitute.getIntent().getStringExtra("KEY_STUDENT_NAME");
        substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
