/*
 * Fills AniStarAlbumVH's @Autowired field. After it fetches ARouter's SerializationService, it
 * resolves the square service provider by its route path and assigns the result to
 * mISquareServiceProvider. This runs only when ARouter.inject is called with an AniStarAlbumVH.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;

public class AniStarAlbumVH$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AniStarAlbumVH, or this cast throws ClassCastException.
    AniStarAlbumVH substitute = (AniStarAlbumVH)target;
    substitute.mISquareServiceProvider = (ISquareServiceProvider)CommonHelper.arouterNavigate("/square/router/ISquareServiceProvider");
    IDubProvider iDubProvider;
    ITrackProvider iTrackProvider;
    // IDubProvider Field
    iDubProvider = (IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing");
    // ITrackProvider Field
    iTrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
