/*
 * Fills a SearchFragment's tracking dependency when ARouter injects it. inject looks up ARouter's
 * SerializationService, casts the target to SearchFragment, and sets mITrackProvider to whatever
 * CommonHelper.arouterNavigate returns for the path "/globalprovider/itrackprovider".
 */
package com.fz.childmodule.square.ui.search;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch covers this method, the patch runs in its place and mITrackProvider
        // is not set here.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 21303, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 21303, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchFragment substitute = (SearchFragment) target;
        // The result is cast to ITrackProvider, so a service of another type at that path fails
        // here rather than at the first track call.
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
