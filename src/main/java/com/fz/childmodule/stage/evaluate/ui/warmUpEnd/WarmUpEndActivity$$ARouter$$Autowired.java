/*
 * ARouter injector for WarmUpEndActivity. inject fetches the serialization service and casts the
 * target to WarmUpEndActivity, so any other target type throws. It then fills mITrackProvider by
 * looking up the global track provider path.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpEnd;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WarmUpEndActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // A supported patch result replaces the whole injection and leaves both fields unset.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22533, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WarmUpEndActivity substitute = (WarmUpEndActivity) target;
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
