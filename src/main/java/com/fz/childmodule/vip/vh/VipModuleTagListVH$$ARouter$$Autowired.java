/*
 * Injects dependencies into a VipModuleTagListVH for ARouter. The holder's constructor calls
 * ARouter.getInstance().inject(this), which runs inject(target) here. It first fetches the
 * SerializationService, then casts the target and sets its mITrackProvider from the
 * "/globalprovider/itrackprovider" route. When PatchProxy reports the call as supported, nothing
 * is injected.
 */
package com.fz.childmodule.vip.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipModuleTagListVH$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    private static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void inject(Object target) {
        if(!PatchProxy.proxy(new Object[]{target }, this, changeQuickRedirect, false, 27036, new Class[]{Object.class}, Void.TYPE).isSupported){
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
            VipModuleTagListVH substitute = (VipModuleTagListVH)target;
            substitute.mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
        }
    }
}
