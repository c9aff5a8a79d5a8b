/*
 * Copies intent extras into LessonListActivity's @Autowired fields when
 * ARouter.getInstance().inject is called on it, each key matching its field's annotation name. Any
 * absent extra leaves the matching field null.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    public void inject(Object target) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect2, false, 24873, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            // The cast requires target to be a LessonListActivity; any other object throws
            // ClassCastException.
            LessonListActivity substitute = (LessonListActivity) target;
            substitute.mTitle = substitute.getIntent().getStringExtra("key_title");
            // The key_id extra fills mMainCourseId.
            substitute.mMainCourseId = substitute.getIntent().getStringExtra("key_id");
            substitute.mUnitId = substitute.getIntent().getStringExtra("KEY_UNIT_ID");
            substitute.mCover = substitute.getIntent().getStringExtra("KEY_COVER");
        }
    }
}
