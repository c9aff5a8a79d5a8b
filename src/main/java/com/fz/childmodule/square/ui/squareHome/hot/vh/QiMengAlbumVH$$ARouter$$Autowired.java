/*
 * Fills a QiMengAlbumVH's dubbing and track provider fields by looking each one up through
 * CommonHelper.arouterNavigate with the route path from its @Autowired annotation. QiMengAlbumVH's
 * constructor runs this through ARouter.getInstance().inject(this), after the GenenalVH
 * constructor returns.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QiMengAlbumVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If an installed Robust patch supports this method, the patch runs instead and neither
        // provider is assigned here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21836, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any target that is not a QiMengAlbumVH throws ClassCastException here.
        QiMengAlbumVH substitute = (QiMengAlbumVH) target;
        //IDubProvider
        substitute.mIDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        //ITrackProvider
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
