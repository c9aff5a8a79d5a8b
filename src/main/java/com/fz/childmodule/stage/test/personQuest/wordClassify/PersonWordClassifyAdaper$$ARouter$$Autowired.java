/*
 * Fills the adapter's tracking dependency when the adapter's constructor calls ARouter's inject,
 * which finds this injector by the target's class name. The target must be a
 * PersonWordClassifyAdaper, or the cast below fails.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonWordClassifyAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23419, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonWordClassifyAdaper substitute = (PersonWordClassifyAdaper)target;
    // The provider is looked up by the same route path that the field's annotation names. Every
    // tracked click in the adapter's listeners calls it, so it has to be set before the first
    // click.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
