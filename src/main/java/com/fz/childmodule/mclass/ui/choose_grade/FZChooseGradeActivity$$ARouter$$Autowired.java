/*
 * Copies the grade screen's launch extras into its fields when ARouter injects it: "is_collation"
 * keeps the field's current value when the extra is absent, while a missing "KEY_INS_ID" leaves
 * mInsId null.
 */
package com.fz.childmodule.mclass.ui.choose_grade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChooseGradeActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a hot patch reports it handled the call, injection is skipped and both fields keep
        // their defaults.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10362, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZChooseGradeActivity substitute = (FZChooseGradeActivity)target;
        substitute.mIsCollation = substitute.getIntent().getBooleanExtra("is_collation", substitute.mIsCollation);
        substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    }
}
