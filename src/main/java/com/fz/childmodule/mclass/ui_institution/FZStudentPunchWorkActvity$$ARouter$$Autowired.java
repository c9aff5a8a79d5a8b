/*
 * Fills the punch-work activity's fields from its launch Intent. For each field, the string extra
 * under its key is copied into the matching public field of the target.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStudentPunchWorkActvity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14675, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a FZStudentPunchWorkActvity, otherwise this cast throws
        // ClassCastException.
        FZStudentPunchWorkActvity substitute = (FZStudentPunchWorkActvity)target;
        // getStringExtra yields null when an extra is absent, so a missing key leaves that field
        // null rather than failing.
        substitute.mPunchId = substitute.getIntent().getStringExtra("key_id");
        substitute.mStudentUid = substitute.getIntent().getStringExtra("key_uid");
        substitute.mStudentName = substitute.getIntent().getStringExtra("KEY_STUDENT_NAME");
        substitute.mCourseId = substitute.getIntent().getStringExtra("KEY_COURSE_ID");
        substitute.mShowId = substitute.getIntent().getStringExtra("KEY_SHOW_ID");
        substitute.mInstituteId = substitute.getIntent().getStringExtra("");
    }
}
