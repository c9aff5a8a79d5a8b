/*
 * Fills the adapter's injected field. ARouter.getInstance().inject(adapter) in the adapter's
 * constructor reaches this class and calls inject. inject looks up the SerializationService and
 * stores the tracking provider found at /globalprovider/itrackprovider into mITrackProvider. Every
 * click handler tracks through that field.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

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
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22164, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an AutoWordEnToChAdaper; any other object fails this cast with a
    // ClassCastException.
    AutoWordEnToChAdaper substitute = (AutoWordEnToChAdaper)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
