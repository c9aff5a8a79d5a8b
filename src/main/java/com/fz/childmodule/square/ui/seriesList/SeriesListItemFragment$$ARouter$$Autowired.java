/*
 * Fills in a SeriesListItemFragment's router-injected field: inject casts the target, sets
 * mIDubProvider from the "/dub/router/dubbing" route through CommonHelper, and stores ARouter's
 * SerializationService in its own field.
 */
package com.fz.childmodule.square.ui.seriesList;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;

public class SeriesListItemFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SeriesListItemFragment.
    SeriesListItemFragment substitute = (SeriesListItemFragment)target;
    substitute.mIDubProvider = (IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing");
  }
}
