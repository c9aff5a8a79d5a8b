/*
 * Fills in the adapter's track provider when the adapter calls ARouter's inject, by looking it up
 * under the route "/globalprovider/itrackprovider", and fetches ARouter's serialization service on
 * the way.
 */
package com.fz.childmodule.stage.test.personQuest.senListenFillBank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import app.util.CommonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSenListenFillBlankAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the Robust patch proxy reports that the call is handled, the injection below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23314, new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSenListenFillBlankAdapter substitute = (PersonSenListenFillBlankAdapter)target;
    // The cast assumes target is a PersonSenListenFillBlankAdapter; any other object throws
    // ClassCastException.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
