/*
 * Supplies the @Autowired field of AutoWordEnToChAdaper when the adapter's constructor calls
 * ARouter inject, resolving the tracking provider by its route path.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoWordEnToChAdaper$$ARouter$$Autowired implements ISyringe {

  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, injection is left to the redirect and no
    // field is set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22995, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWordEnToChAdaper substitute = (AutoWordEnToChAdaper) target;
    // The path matches the @Autowired name on mITrackProvider; the cast fails if that route yields
    // a different type.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate(
        "/globalprovider/itrackprovider");
  }
}
