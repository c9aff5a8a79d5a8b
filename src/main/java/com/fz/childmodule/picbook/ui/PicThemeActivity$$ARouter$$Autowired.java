/*
 * ARouter's injector for PicThemeActivity. inject casts the target and copies intent extras into
 * its @Autowired fields under the same keys that PicThemeActivity.createJump writes. It also looks
 * up the SerializationService each time it is called.
 */
package com.fz.childmodule.picbook.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicThemeActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 20944, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // A target that is not a PicThemeActivity throws ClassCastException here.
        PicThemeActivity substitute = (PicThemeActivity) target;
        substitute.mTitle = substitute.getIntent().getStringExtra("key_title");
        // The "key_id" extra fills mDifId and the "key_class_id" extra fills mThemeId.
        substitute.mDifId = substitute.getIntent().getStringExtra("key_id");
        substitute.mThemeId = substitute.getIntent().getStringExtra("key_class_id");
        // This key is upper-case, unlike the others, and must match createJump exactly.
        substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
        // When "key_type" is absent, the field's current value is kept as the default.
        substitute.mShowType = substitute.getIntent().getIntExtra("key_type", substitute.mShowType);
    }
}
