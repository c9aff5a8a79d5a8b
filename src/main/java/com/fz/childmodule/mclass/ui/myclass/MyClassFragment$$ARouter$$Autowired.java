/*
 * Performs ARouter field injection for MyClassFragment. inject first looks up the serialization
 * service, then resolves the track provider by its router path and stores it in the fragment's
 * mITrackProvider. MyClassFragment.onCreate triggers this through ARouter.inject, so the provider
 * is set before the fragment makes any tracking call.
 */
package com.fz.childmodule.mclass.ui.myclass;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyClassFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 11605, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
            // The cast assumes the injected object is a MyClassFragment; any other type throws
            // ClassCastException.
            MyClassFragment myClassFragment = (MyClassFragment) obj;
            myClassFragment.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        }
    }
}
