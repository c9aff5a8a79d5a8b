/*
 * Supplies the two router-provided services of an AssortmentFragment. inject resolves the
 * serialization service, then looks up the square service provider and the track provider by route
 * and writes them into the fragment's fields. The fragment's onCreate calls ARouter's inject
 * first, so both fields are set before its listeners track events or build intents.
 */
package com.fz.childmodule.square.ui.squareHome.assortment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AssortmentFragment$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21736, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be an AssortmentFragment, or this cast throws.
        AssortmentFragment substitute = (AssortmentFragment)target;
        substitute.mISquareServiceProvider = (ISquareServiceProvider)CommonHelper.arouterNavigate("/square/router/ISquareServiceProvider");

        substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");

    }
}
