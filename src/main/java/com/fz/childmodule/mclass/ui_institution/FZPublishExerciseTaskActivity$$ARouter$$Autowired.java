/*
 * Fills the @Autowired fields of FZPublishExerciseTaskActivity from its launch intent; the
 * activity's initData runs it through ARouter's inject. Each field takes the string extra stored
 * under the key named in its annotation. A key that is not present leaves the field null, since
 * getStringExtra returns null in that case.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublishExerciseTaskActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 14398, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looked up from ARouter's service registry on every inject.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // obj must be the activity; any other type throws ClassCastException.
        FZPublishExerciseTaskActivity activity = (FZPublishExerciseTaskActivity) obj;
        activity.getIntent().getStringExtra("KEY_WORD_IDS");
        activity.getIntent().getStringExtra("KEY_SEN_IDS");
        activity.getIntent().getStringExtra("KEY_WORD_EXERCISE_TYPES");
        activity.getIntent().getStringExtra("KEY_SEN_EXERCISE_TYPES");
        // Only these seven keys reach fields; initData reads the exercise list extra separately.
        activity.instituteId = activity.getIntent().getStringExtra("KEY_INS_ID");
        activity.materialId = activity.getIntent().getStringExtra("KEY_MATERIALID");
        activity.gradeId = activity.getIntent().getStringExtra("KEY_GRADE_ID");
        activity.bookId = activity.getIntent().getStringExtra("KEY_BOOK_ID");
        activity.unitId = activity.getIntent().getStringExtra("KEY_UNIT_ID");
        activity.kpId = activity.getIntent().getStringExtra("KEY_KP_ID");
        activity.typeId = activity.getIntent().getStringExtra("KEY_TYPE_ID");
    }
}
