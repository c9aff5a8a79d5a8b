/*
 * Copies the three string extras of the launching Intent into the matching public fields of
 * FZDubTaskDetailForClassStudentActivity, and ARouter runs it when that activity's initData asks
 * to be injected. A Robust patch can take over the whole call.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubTaskDetailForClassStudentActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 12812, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is handed anything other than that
        // activity.
        FZDubTaskDetailForClassStudentActivity activity = (FZDubTaskDetailForClassStudentActivity) obj;
        // These keys mirror the @Autowired names and the extras that createJump writes, and an
        // absent extra leaves its field null.
        activity.mTaskId = activity.getIntent().getStringExtra("KEY_TASK_ID");
        activity.mClassId = activity.getIntent().getStringExtra("key_class_id");
        activity.mJumpFrom = activity.getIntent().getStringExtra("key_jump_from");
    }

}
