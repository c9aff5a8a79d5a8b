/*
 * Copies launch extras into a FZTaskCommentActivity's public fields, using the same string keys
 * that the activity's jumpTo* builders write. ARouter finds this class when the activity calls
 * ARouter.getInstance().inject(this) in initData, so the fields hold their intent values only
 * after that call.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskCommentActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        // If a Robust patch is installed for this method, the patch runs instead and none of the
        // fields below are touched.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14712, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZTaskCommentActivity activity = (FZTaskCommentActivity) target;
        activity.targetUid = activity.getIntent().getStringExtra("KEY_TARGET_UID");
        activity.taskId = activity.getIntent().getStringExtra("KEY_TASKID");
        // Primitive extras pass the field's current value as the default, so a missing key leaves
        // taskType and the two booleans unchanged rather than forcing a new value.
        activity.taskType = activity.getIntent().getIntExtra("KEY_TASK_TYPE", activity.taskType);
        activity.getIntent().getStringExtra("key_jump_from");
        activity.showUid = activity.getIntent().getStringExtra("KEY_SHOW_UID");
        activity.showId = activity.getIntent().getStringExtra("KEY_SHOW_ID");
        activity.isComplete = activity.getIntent().getBooleanExtra("KEY_ISCOMPLETE", activity.isComplete);
        activity.mIsTeacher = activity.getIntent().getBooleanExtra("KEY_IS_TEACHER", activity.mIsTeacher);
    }
}
