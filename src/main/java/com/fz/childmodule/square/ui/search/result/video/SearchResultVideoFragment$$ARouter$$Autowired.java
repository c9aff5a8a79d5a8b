/*
 * Fills the three @Autowired provider fields of SearchResultVideoFragment when ARouter inject runs
 * on it. Each field is looked up by its route path through CommonHelper.arouterNavigate and cast
 * to its interface.
 */
package com.fz.childmodule.square.ui.search.result.video;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

public class SearchResultVideoFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on every inject, but none of the three provider fields
    // below uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only given a SearchResultVideoFragment; any other target throws
    // ClassCastException.
    SearchResultVideoFragment substitute = (SearchResultVideoFragment)target;
    // Field
    substitute.mIDubProvider = (IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing");
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mIGlobalProvider = (IGlobalProvider)CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
  }
}
