/*
 * Copies intent extras into the annotated fields of a PublicBooksListActivity, reading each extra
 * under the same key its @Autowired annotation names. inject first offers the call to the Robust
 * PatchProxy and returns at once when a patch handles it; otherwise it fetches the router's
 * SerializationService and casts the target, which must be a PublicBooksListActivity.
 */
package com.fz.childmodule.studypark.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PublicBooksListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 25059, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublicBooksListActivity substitute = (PublicBooksListActivity) target;
        substitute.mPublisherId = substitute.getIntent().getStringExtra("KEY_PUBLISH_ID");
        substitute.mPublisherName = substitute.getIntent().getStringExtra("KEY_PUBLISH_NAME");
        substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
        // The current field value is the default, so when the extra is absent mGrade keeps what it
        // already held (0 for a fresh int field).
        substitute.mGrade = substitute.getIntent().getIntExtra("KEY_GRADE", substitute.mGrade);
        substitute.mPublisherVolumes = substitute.getIntent().getStringExtra("KEY_VOLUMES");
        substitute.jumpFrom = substitute.getIntent().getStringExtra("key_jump_from");
        substitute.mAlbumPageFrom = substitute.getIntent().getStringExtra("album_page_from");
    }
}
