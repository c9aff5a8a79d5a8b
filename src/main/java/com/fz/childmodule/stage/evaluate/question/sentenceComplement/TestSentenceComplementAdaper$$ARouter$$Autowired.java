/*
 * Fills the adapter's track provider after construction. inject looks up the serialization service
 * through ARouter, casts the target to the adapter and stores the object found at the
 * track-provider route in its mITrackProvider field. The adapter's constructor calls ARouter's
 * inject on itself, and ARouter runs this class for that adapter.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestSentenceComplementAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch redirect reports the call as supported, the body is skipped and the adapter
    // field stays unset.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22307, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives anything other than the adapter.
    TestSentenceComplementAdaper substitute = (TestSentenceComplementAdaper)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
