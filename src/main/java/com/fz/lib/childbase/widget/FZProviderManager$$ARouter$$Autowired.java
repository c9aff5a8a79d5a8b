/*
 * Fills the four provider fields of a FZProviderManager when ARouter injects it. inject first
 * looks up the serialization service and casts the target. It then assigns each field from
 * CommonHelper.arouterNavigate, using the same route path that the field's @Autowired annotation
 * names. When a Robust patch registered in changeQuickRedirect claims inject, it returns before
 * doing any of this.
 */
package com.fz.lib.childbase.widget;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZProviderManager$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28891, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a FZProviderManager; any other object fails this cast with a
        // ClassCastException.
        FZProviderManager substitute = (FZProviderManager)target;
        substitute.mNetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
        substitute.mGlobalProvider = (IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
        substitute.mPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
        substitute.mTrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
