/*
 * Injects the adapter's ARouter-wired dependencies: inject looks up the SerializationService, then
 * resolves the track provider by its route path and stores it on the given adapter. The target
 * must be an AutoSentenceEnToCnAdaper.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoSentenceEnToCnAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as handled, the body is skipped and neither field is
    // set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22931, new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    AutoSentenceEnToCnAdaper substitute = (AutoSentenceEnToCnAdaper)target;
    substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
