/*
 * Copies launch data into a LandSearchActivity when ARouter injects it. inject looks up ARouter's
 * SerializationService, casts the target to LandSearchActivity and sets mKeyWord from the
 * "keyword" extra of the activity's intent. A target of another type fails the cast, and a missing
 * extra leaves mKeyWord null.
 */
package com.fz.childmodule.square.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandSearchActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch covers this method, the patch runs in its place and nothing is
        // injected here.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 21287, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 21287, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LandSearchActivity substitute = (LandSearchActivity) target;
        substitute.mKeyWord = substitute.getIntent().getStringExtra("keyword");
    }
}
