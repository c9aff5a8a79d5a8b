/*
 * Fills the adapter's mITrackProvider field through ARouter. The adapter's constructor calls
 * ARouter.inject, which reaches this class by its name suffix and passes the adapter in as target.
 * inject then fetches a SerializationService and navigates the "/globalprovider/itrackprovider"
 * path, casting the result to ITrackProvider.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonWordFindDifferentAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch handles inject, the patch replaces the whole injection and the lines
    // below do not run.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23441, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonWordFindDifferentAdapter substitute = (PersonWordFindDifferentAdapter)target;
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
