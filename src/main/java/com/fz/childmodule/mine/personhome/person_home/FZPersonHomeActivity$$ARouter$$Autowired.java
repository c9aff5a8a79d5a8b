/*
 * Fills FZPersonHomeActivity's routed fields from its launch intent: inject casts the target, then
 * reads the "key_uid" string into mUid and the "is_form_foreigner" flag into isForeigner.
 */
package com.fz.childmodule.mine.personhome.person_home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonHomeActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 19395, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The serialization service is fetched, but neither the uid nor the flag read below
            // uses it.
            serializationService = ARouter.getInstance().navigation(SerializationService.class);

            // A target of any other class fails this cast with ClassCastException.
            FZPersonHomeActivity substitute = (FZPersonHomeActivity) target;
            substitute.mUid = substitute.getIntent().getStringExtra("key_uid");
            // The field's current value is passed as the default, so a missing extra leaves
            // isForeigner unchanged (false unless set earlier).
            substitute.isForeigner = substitute.getIntent().getBooleanExtra("is_form_foreigner", substitute.isForeigner);
        }
    }
}
