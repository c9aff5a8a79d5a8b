/*
 * Injects the dependencies of a PersonWordFlowReadAdaper when ARouter's inject is called on it,
 * which the adapter's constructor does. It looks up the serialization service and fills the
 * adapter's mITrackProvider from the "/globalprovider/itrackprovider" route, so every tracking
 * call made by the adapter's listeners depends on this having run first.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonWordFlowReadAdaper$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23467, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PersonWordFlowReadAdaper; any other object makes this cast throw
    // ClassCastException.
    PersonWordFlowReadAdaper substitute = (PersonWordFlowReadAdaper)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
