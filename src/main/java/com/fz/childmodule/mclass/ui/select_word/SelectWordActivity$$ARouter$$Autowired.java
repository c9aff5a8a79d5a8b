/*
 * Fills SelectWordActivity fields from its launch Intent for ARouter: inject looks up the
 * SerializationService, then copies the "key_id" string extra into mGroupId, which is null if the
 * extra is absent.
 */
package com.fz.childmodule.mclass.ui.select_word;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectWordActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12761, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a SelectWordActivity, or the cast throws.
        SelectWordActivity substitute = (SelectWordActivity) target;
        substitute.mGroupId = substitute.getIntent().getStringExtra("key_id");
    }
}
