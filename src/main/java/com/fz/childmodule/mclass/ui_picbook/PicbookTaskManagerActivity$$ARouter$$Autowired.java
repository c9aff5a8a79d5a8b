/*
 * Fills a PicbookTaskManagerActivity's two @Autowired fields from its launch intent when ARouter
 * injection runs, as initData triggers. The extra keys match the @Autowired names and the keys
 * buildJump writes.
 */
package com.fz.childmodule.mclass.ui_picbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicbookTaskManagerActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15346, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PicbookTaskManagerActivity substitute = (PicbookTaskManagerActivity) target;
        // getStringExtra yields null when the extra is absent, so a launch without an institute id
        // leaves mInsId null.
        substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
        substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
