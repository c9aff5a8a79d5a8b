/*
 * Fills the three routing fields of FZReportExerciseActivity from its launching intent, using the
 * same extra keys as the activity's @Autowired annotations; ARouter's inject call in the
 * activity's initData drives it.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReportExerciseActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Robust hot-fix hook: when an installed patch reports it handles this method, the whole
        // original body is skipped.
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14511, new Class[]{Object.class}, Void.TYPE).isSupported) {
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
            FZReportExerciseActivity substitute = (FZReportExerciseActivity)target;
            substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
            // The current field value is the fallback, so a missing extra leaves mTaskType
            // unchanged; the string extras instead become null when absent.
            substitute.mTaskType = substitute.getIntent().getIntExtra("KEY_TASK_TYPE", substitute.mTaskType);
            substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
        }
    }
}
