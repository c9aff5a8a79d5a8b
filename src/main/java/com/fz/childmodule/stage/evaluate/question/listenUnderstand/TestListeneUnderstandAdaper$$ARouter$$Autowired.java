/*
 * Fills the adapter's autowired field: inject fetches ARouter's SerializationService, then casts
 * the target to TestListeneUnderstandAdaper and stores the ITrackProvider found at the route
 * /globalprovider/itrackprovider. The adapter's constructor reaches this by calling ARouter's
 * inject on itself.
 */
package com.fz.childmodule.stage.evaluate.question.listenUnderstand;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestListeneUnderstandAdaper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
        // A supported PatchProxy result skips the whole injection and leaves the provider field
        // unset.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22247, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestListeneUnderstandAdaper substitute = (TestListeneUnderstandAdaper) target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
