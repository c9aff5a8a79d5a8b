/*
 * Copies the "key_id" and "key_title" string extras from a MainCourseDetailActivity's launching
 * Intent into its mMainCourseId and mTitle. The activity runs it through
 * ARouter.getInstance().inject(this) in initData.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 24969, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainCourseDetailActivity substitute = (MainCourseDetailActivity)target;
        // getStringExtra returns null for an absent extra, so a launch without "key_id" sets the
        // id to null.
        substitute.mMainCourseId = substitute.getIntent().getStringExtra("key_id");
        substitute.mTitle = substitute.getIntent().getStringExtra("key_title");
    }
}
