/*
 * Fills the two provider fields of a SearchResultUserPresenter by looking up each one by its
 * ARouter path and casting the result. ARouter runs it when the presenter constructor calls
 * ARouter.getInstance().inject(this).
 */
package com.fz.childmodule.square.ui.search.result.user;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultUserPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as supported, nothing is injected.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21401, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a SearchResultUserPresenter.
    SearchResultUserPresenter substitute = (SearchResultUserPresenter)target;
    substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mIPlatformProvider = (com.fz.childmodule.service.provider.IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
    
  }
}
