/*
 * Fills the adapter's @Autowired track provider when the adapter constructor calls
 * ARouter.getInstance().inject(this). ARouter then runs inject with the adapter as target. inject
 * looks up the serialization service and resolves the provider from its route path through
 * CommonHelper. The click handlers track through mITrackProvider, so this injection must finish
 * before any click.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoListenSelectMeanAdaper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust hot patch covers this method, PatchProxy runs the patch and the injection
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22892, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AutoListenSelectMeanAdaper substitute = (AutoListenSelectMeanAdaper)target;
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }

}
