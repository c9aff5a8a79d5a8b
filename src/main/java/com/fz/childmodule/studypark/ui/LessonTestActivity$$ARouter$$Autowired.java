/*
 * Copies the lesson id, unit id, course id, start index and count from the launching intent into a
 * LessonTestActivity's fields. ARouter.inject runs it, and LessonTestActivity.initData calls
 * ARouter.inject.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonTestActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24892, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LessonTestActivity lessonTestActivity = (LessonTestActivity) obj;
        lessonTestActivity.mLessonId = lessonTestActivity.getIntent().getStringExtra("KEY_ID");
        lessonTestActivity.mUnitId = lessonTestActivity.getIntent().getStringExtra("KEY_UNIT_ID");
        lessonTestActivity.mMainCourseId = lessonTestActivity.getIntent().getStringExtra("KEY_COURSE_ID");
        // A missing int extra keeps the field's current value, which is 0 for a new activity,
        // while a missing string extra leaves its field null; the keys match the names in the
        // @Autowired annotations and the ones createJumpWithRange writes.
        lessonTestActivity.mStartIndex = lessonTestActivity.getIntent().getIntExtra("KEY_START_INDEX", lessonTestActivity.mStartIndex);
        lessonTestActivity.mCount = lessonTestActivity.getIntent().getIntExtra("KEY_COUNT", lessonTestActivity.mCount);
    }
}
