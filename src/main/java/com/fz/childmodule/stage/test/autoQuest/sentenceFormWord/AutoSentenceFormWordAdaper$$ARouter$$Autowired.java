/*
 * Fills the adapter's @Autowired field when ARouter.getInstance().inject runs in the adapter's
 * constructor. It first looks up the serialization service, then casts the target to
 * AutoSentenceFormWordAdaper and assigns its track provider from the route path named in the
 * annotation.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoSentenceFormWordAdaper$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    // When a patch reports the call as handled, injection is skipped and mITrackProvider keeps its
    // default null.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22949, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoSentenceFormWordAdaper substitute = (AutoSentenceFormWordAdaper)target;
    substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) app.util.CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
