/*
 * Fills FZContestRuleActivity's fields from its launching Intent when ARouter injects into it. It
 * casts the target to that activity and reads the "key_type" int extra into mRuleType, keeping the
 * field's current value (1 by default) when the extra is absent.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestRuleActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, nothing is injected.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8737, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZContestRuleActivity substitute = (FZContestRuleActivity)target;
        substitute.mRuleType = substitute.getIntent().getIntExtra("key_type", substitute.mRuleType);
        substitute.getIntent().getStringExtra("key_scale");
    }
}
