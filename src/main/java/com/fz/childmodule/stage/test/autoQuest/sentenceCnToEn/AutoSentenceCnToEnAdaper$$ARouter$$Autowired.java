/*
 * Fills the adapter's tracking provider when ARouter injection runs for an
 * AutoSentenceCnToEnAdaper, which the adapter's constructor starts by calling inject on itself.
 * inject first looks up the serialization service, then casts the target and assigns the provider
 * found at the global track-provider path. A PatchProxy result marked supported skips both steps.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoSentenceCnToEnAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,22913,new Class[]{Object.class},Void.TYPE).isSupported) {
      return ;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other type.
    AutoSentenceCnToEnAdaper substitute = (AutoSentenceCnToEnAdaper)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
