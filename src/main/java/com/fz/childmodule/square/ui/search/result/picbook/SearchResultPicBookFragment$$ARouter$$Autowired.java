/*
 * Fills the fragment's routed dependencies when ARouter injects it. The mine-module provider is
 * looked up by its route path through CommonHelper and stored on the fragment. The track and login
 * providers are looked up the same way but kept only in locals.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultPicBookFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // An installed patch may take over the whole injection through PatchProxy; when it reports
    // isSupported, nothing below runs.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21358, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SearchResultPicBookFragment; any other object throws ClassCastException
    // here.
    SearchResultPicBookFragment substitute = (SearchResultPicBookFragment)target;
    // This path matches the name in the fragment's @Autowired annotation on the same field.
    substitute.mIModuleMineProvider = (IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");

    ITrackProvider mITrackProvider;
    mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    ILoginProvider mILoginProvider;
    mILoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");

  }
}
