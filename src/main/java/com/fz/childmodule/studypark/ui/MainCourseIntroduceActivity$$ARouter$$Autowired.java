/*
 * Copies the "key_id" and "key_title" string extras from a MainCourseIntroduceActivity's launching
 * Intent into its mCourseId and mCourseName. The activity runs it through
 * ARouter.getInstance().inject(this) in initData.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseIntroduceActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 24987, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainCourseIntroduceActivity substitute = (MainCourseIntroduceActivity)target;
        substitute.mCourseId = substitute.getIntent().getStringExtra("key_id");
        // getStringExtra returns null when the extra is absent, as it is for launches made with
        // createJump.
        substitute.mCourseName = substitute.getIntent().getStringExtra("key_title");
    }
}
