/*
 * Fills FZContestPrizeSetActivity's autowired fields from its launch Intent when ARouter injection
 * runs for it. The extra names match the @Autowired names and the keys used by createJump and
 * createJumpWithType.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestPrizeSetActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8699, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZContestPrizeSetActivity substitute = (FZContestPrizeSetActivity)target;
        substitute.mPrizeJson = substitute.getIntent().getStringExtra("extra_prize_list");
        // A missing key_type leaves mType at its current value, while a missing extra_prize_list
        // sets mPrizeJson to null.
        substitute.mType = substitute.getIntent().getIntExtra("key_type", substitute.mType);
    }
}
