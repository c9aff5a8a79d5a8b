/*
 * Injects the presenter's routed dependencies when its constructor calls ARouter inject. The track
 * provider is looked up by route path and stored on the presenter, which later uses it to log
 * result views. The platform provider is looked up but kept only in a local.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultPicBookPresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // An installed patch may take over the whole injection; when it reports isSupported, nothing
    // below runs.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21362, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SearchResultPicBookPresenter; any other object throws
    // ClassCastException.
    SearchResultPicBookPresenter substitute = (SearchResultPicBookPresenter)target;
    // If this lookup returns null, the later tracking call throws NullPointerException, which the
    // presenter's catch block swallows.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    IPlatformProvider mIPlatformProvider;
    mIPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
  }
}
