/*
 * Sets the fragment's track-provider field through ARouter. inject first offers the call to the
 * Robust patch proxy, then fetches a SerializationService and assigns the provider found under the
 * global provider path.
 */
package com.fz.childmodule.square.ui.search.result;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the patch proxy reports the call as handled, injection stops here and the target's field
    // stays as it was.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21341, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SearchResultFragment.
    SearchResultFragment substitute = (SearchResultFragment) target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
