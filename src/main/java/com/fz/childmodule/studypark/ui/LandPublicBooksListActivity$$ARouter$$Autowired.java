/*
 * Copies intent extras into the @Autowired fields of LandPublicBooksListActivity when
 * ARouter.getInstance().inject is called on that activity, matching each key to the name in the
 * field's annotation. Absent string extras leave their field null.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandPublicBooksListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    public void inject(Object target) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect2, false, 24866, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            // The cast requires target to be a LandPublicBooksListActivity; any other object
            // throws ClassCastException.
            LandPublicBooksListActivity substitute = (LandPublicBooksListActivity) target;
            substitute.mPublisherId = substitute.getIntent().getStringExtra("KEY_PUBLISH_ID");
            substitute.mPublisherName = substitute.getIntent().getStringExtra("KEY_PUBLISH_NAME");
            substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
            // The default is the field's present value, so a launch without KEY_GRADE leaves
            // mGrade unchanged, 0 on a fresh activity.
            substitute.mGrade = substitute.getIntent().getIntExtra("KEY_GRADE", substitute.mGrade);
            substitute.mPublisherVolumes = substitute.getIntent().getStringExtra("KEY_VOLUMES");
            substitute.jumpFrom = substitute.getIntent().getStringExtra("key_jump_from");
            substitute.mAlbumPageFrom = substitute.getIntent().getStringExtra("album_page_from");
        }
    }
}
