/*
 * ARouter injector for FZTabPurchasedActivity, which copies the KEY_INDEX int extra into
 * mPageIndex when the activity calls inject.
 */
package com.fz.childmodule.mine.purchase.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabPurchasedActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 19645, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZTabPurchasedActivity substitute = (FZTabPurchasedActivity) target;
        // If the intent has no KEY_INDEX extra, the field keeps its current value, which is 0
        // unless already set.
        substitute.mPageIndex = substitute.getIntent().getIntExtra("KEY_INDEX", substitute.mPageIndex);
    }
}
