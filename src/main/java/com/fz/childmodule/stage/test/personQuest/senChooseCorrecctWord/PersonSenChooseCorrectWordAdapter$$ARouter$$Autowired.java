/*
 * Fills the @Autowired fields of a PersonSenChooseCorrectWordAdapter. ARouter finds this class by
 * its name when the adapter's constructor calls ARouter.getInstance().inject(this). inject then
 * sets the adapter's track provider by looking up its route path, before any click handler can use
 * it.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSenChooseCorrectWordAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // PatchProxy (Robust) may handle the call in place of this body. When it reports isSupported,
    // no field is set here.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23174, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSenChooseCorrectWordAdapter substitute = (PersonSenChooseCorrectWordAdapter)target;
    // target must be a PersonSenChooseCorrectWordAdapter or the cast throws. The provider is found
    // by the same route path given in the adapter's @Autowired annotation.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
