/*
 * Fills the adapter's injected fields when ARouter.inject runs on it. It fetches the serialization
 * service into its own field, then casts the target to TestImgSelectAdaper and sets its track
 * provider from the global provider route.
 */
package com.fz.childmodule.stage.evaluate.question.listenSelectImg;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestImgSelectAdaper$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    // When PatchProxy supports this method through changeQuickRedirect, the patched body runs
    // instead and no field is set here.
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 22218, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 22218, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a TestImgSelectAdaper makes this cast throw ClassCastException.
    TestImgSelectAdaper substitute = (TestImgSelectAdaper)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
