/*
 * Copies the publisher screen's launch extras into its fields on ARouter injection: the institute
 * id from "key_id", the grade from "grade" and the collation flag from "is_collation".
 */
package com.fz.childmodule.mclass.ui.choose_publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChoosePublisherActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10374, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZChoosePublisherActivity substitute = (FZChoosePublisherActivity)target;
        substitute.mInstituteId = substitute.getIntent().getStringExtra("key_id");
        // A missing int or boolean extra keeps the field's current value (0 and false by default),
        // while a missing "key_id" leaves mInstituteId null.
        substitute.mGrade = substitute.getIntent().getIntExtra("grade", substitute.mGrade);
        substitute.mIsCollation = substitute.getIntent().getBooleanExtra("is_collation", substitute.mIsCollation);
    }
}
