/*
 * Fills the adapter's injected dependencies when its constructor calls
 * ARouter.getInstance().inject. inject fetches the serialization service, then sets
 * mITrackProvider from the track-provider route, so the adapter can track clicks afterwards.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoWordChToEnAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If PatchProxy reports a patch for this method, the patch runs instead and nothing here is
    // set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22971, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an AutoWordChToEnAdaper.
    AutoWordChToEnAdaper substitute = (AutoWordChToEnAdaper)target;
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
