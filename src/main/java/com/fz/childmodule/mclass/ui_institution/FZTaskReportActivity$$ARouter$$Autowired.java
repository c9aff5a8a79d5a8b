/*
 * Copies launch extras into FZTaskReportActivity's task id, user id, institution id and task type
 * fields; FZTaskReportActivity.initData runs it through ARouter.inject.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskReportActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14746, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZTaskReportActivity substitute = (FZTaskReportActivity) target;
        // A missing string extra leaves null in its field.
        substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASKID");
        substitute.mUserId = substitute.getIntent().getStringExtra("KEY_USERID");
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
        // When KEY_TASK_TYPE is absent, the field keeps its current value, 0 unless set before,
        // which createFragment turns into the dub report.
        substitute.mTaskType = substitute.getIntent().getIntExtra("KEY_TASK_TYPE", substitute.mTaskType);
    }
}
