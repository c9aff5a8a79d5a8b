/*
 * Fills the adapter's two provider fields by looking each one up by route path through ARouter.
 * ARouter uses this ISyringe when the adapter's constructor calls
 * ARouter.getInstance().inject(this).
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFlowRead;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestSentenceFlowReadAdaper$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as handled, nothing is injected here.
    if (PatchProxy.proxy(new Object[]{target} , this, changeQuickRedirect , false , 22342 , new Class[]{Object.class} , Void.TYPE).isSupported) {
      //instance method
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TestSentenceFlowReadAdaper, or this cast throws ClassCastException.
    TestSentenceFlowReadAdaper substitute = (TestSentenceFlowReadAdaper)target;
    // These paths must match the @Autowired names on the adapter's fields; if you change one,
    // change the other.
    substitute.mILoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
  }
}
