/*
 * Fills the three service fields of a LandSearchResultVideoFragment. It looks each service up by
 * its route path and casts the result to the field's interface type. The router reaches this class
 * when the fragment calls ARouter.getInstance().inject(this).
 */
package com.fz.childmodule.square.ui.search.result.video;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

public class LandSearchResultVideoFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The route paths here match the names in the fragment's @Autowired annotations. A lookup that
    // returns the wrong type fails with a ClassCastException during injection.
    LandSearchResultVideoFragment substitute = (LandSearchResultVideoFragment)target;
    substitute.mIDubProvider = (IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing");
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mIGlobalProvider = (IGlobalProvider)CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
  }

  
}
