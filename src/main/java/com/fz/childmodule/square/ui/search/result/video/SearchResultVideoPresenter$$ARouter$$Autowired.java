/*
 * Fills the three provider fields of a SearchResultVideoPresenter by resolving each one through
 * ARouter from its route path, and ARouter runs it when the presenter calls
 * ARouter.getInstance().inject(this).
 */
package com.fz.childmodule.square.ui.search.result.video;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultVideoPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // If the Robust patch proxy reports this call as supported, the patched code has handled
        // injection and the fields below are left untouched.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 21496, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        SearchResultVideoPresenter searchResultVideoPresenter = (SearchResultVideoPresenter) obj;
        // Each path here must equal the @Autowired name on the matching presenter field, and the
        // field type is cast to that interface.
        searchResultVideoPresenter.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        searchResultVideoPresenter.mIPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
        searchResultVideoPresenter.mLoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    }
}
