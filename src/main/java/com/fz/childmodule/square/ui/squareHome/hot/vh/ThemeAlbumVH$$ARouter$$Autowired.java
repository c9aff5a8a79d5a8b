/*
 * Fills the two provider fields of a ThemeAlbumVH by resolving their route paths through
 * CommonHelper.arouterNavigate. It also fetches ARouter's SerializationService, which nothing here
 * reads. ThemeAlbumVH reaches this code through ARouter.inject in its constructor.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

public class ThemeAlbumVH$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any target that is not a ThemeAlbumVH.
        ThemeAlbumVH substitute = (ThemeAlbumVH)target;
        substitute.mIDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
