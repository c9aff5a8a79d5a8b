/*
 * Fills the adapter's @Autowired tracking provider: inject fetches ARouter's SerializationService,
 * casts the target to PersonWordListenSelectTextAdapter and stores the provider found under its
 * route path. The adapter's constructor triggers this through ARouter.getInstance().inject(this),
 * so mITrackProvider is set before any listener tracks a click.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonWordListenSelectTextAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23547, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonWordListenSelectTextAdapter substitute = (PersonWordListenSelectTextAdapter)target;
    // The path matches the adapter's @Autowired name; a target that is not this adapter fails the
    // cast.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
