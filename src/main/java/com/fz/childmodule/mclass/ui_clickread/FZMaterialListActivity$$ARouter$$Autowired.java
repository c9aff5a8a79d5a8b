/*
 * Copies the launch Intent's extras into the @Autowired fields of FZMaterialListActivity, using
 * the same key names that its buildJump writes. ARouter calls inject with the activity, so target
 * must be that activity or the cast throws ClassCastException. Missing String extras become null,
 * while grade and KEY_ISCOLLATION fall back to the field's current value, which is 0 and false on
 * a fresh activity.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMaterialListActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The whole body runs only when no patch has taken over inject.
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13545, new Class[]{Object.class}, Void.TYPE).isSupported) {
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
            FZMaterialListActivity substitute = (FZMaterialListActivity) target;
            // key_id carries the institute id; an absent extra overwrites any earlier value with
            // null.
            substitute.mInstituteId = substitute.getIntent().getStringExtra("key_id");
            //noinspection ConstantConditions
            substitute.mGrade = substitute.getIntent().getIntExtra("grade", substitute.mGrade);
            substitute.mPublishId = substitute.getIntent().getStringExtra("publish_id");
            substitute.mPublishName = substitute.getIntent().getStringExtra("publish_name");
            //noinspection ConstantConditions
            substitute.mIsCollation = substitute.getIntent().getBooleanExtra("KEY_ISCOLLATION", substitute.mIsCollation);
        }
    }
}
