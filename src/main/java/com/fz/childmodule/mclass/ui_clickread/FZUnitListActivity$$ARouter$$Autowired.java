/*
 * Copies the launch extras of a FZUnitListActivity's Intent into its public fields when ARouter
 * injects it, using the same keys as the activity's @Autowired names. Missing string extras become
 * null, while missing boolean and int extras keep the field's current value.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnitListActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch redirect is set and reports this call as supported, the patch
        // handles it and none of the fields below are set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13679, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a FZUnitListActivity, otherwise this cast throws ClassCastException.
        FZUnitListActivity substitute = (FZUnitListActivity) target;
        substitute.mBookId = substitute.getIntent().getStringExtra("id");
        substitute.mInsId = substitute.getIntent().getStringExtra("institution_id");
        // The default is the field's own value, so with no "bool" extra the flag stays false
        // unless it was already set.
        substitute.mIsFromPurchased = substitute.getIntent().getBooleanExtra("bool", substitute.mIsFromPurchased);
        substitute.book_type = substitute.getIntent().getIntExtra("type", substitute.book_type);
    }
}
