/*
 * Copies the launch extras of FZReportAnalysisActivity into its three @Autowired fields when
 * ARouter injects it. Unless a Robust patch reports the call as handled, it casts the target and
 * reads each extra by the key given in the annotations.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReportAnalysisActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When an installed patch handles this call, the fields are left untouched.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14480, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        FZReportAnalysisActivity substitute = (FZReportAnalysisActivity)target;
        substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
        // A missing task-type extra keeps the field's current value, while the two string fields
        // become null.
        substitute.mTaskType = substitute.getIntent().getIntExtra("KEY_TASK_TYPE", substitute.mTaskType);
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
