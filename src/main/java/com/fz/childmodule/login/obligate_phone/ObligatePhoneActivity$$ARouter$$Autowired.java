/*
 * Copies the two intent extras named by ObligatePhoneActivity's @Autowired fields into those
 * fields when ARouter.inject is called from its onCreate.
 */
package com.fz.childmodule.login.obligate_phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObligatePhoneActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7954, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looks up ARouter's serialization service; the two primitive extras below are read
        // straight from the intent without it.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an ObligatePhoneActivity, or this cast throws ClassCastException.
        ObligatePhoneActivity substitute = (ObligatePhoneActivity) target;
        // Each read passes the field's current value as the default, so a missing extra leaves the
        // field as it was, which is false or 0 unless set earlier.
        substitute.mIsThirdLoginType = substitute.getIntent().getBooleanExtra("key_is_third_login_type", substitute.mIsThirdLoginType);
        substitute.mTieUpType = substitute.getIntent().getIntExtra("key_tie_up_third_type", substitute.mTieUpType);
    }
}
