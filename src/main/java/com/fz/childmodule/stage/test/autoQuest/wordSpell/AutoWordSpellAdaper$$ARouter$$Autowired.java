/*
 * Fills the dependencies of an AutoWordSpellAdaper: inject asks ARouter for its
 * SerializationService, then looks up the track provider by its route path and stores it in the
 * adapter's mITrackProvider field. ARouter.inject in the adapter's constructor reaches this class.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoWordSpellAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23037, new Class[]{Object.class}, void.class).isSupported) {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWordSpellAdaper substitute = (AutoWordSpellAdaper)target;
    // A null target passes the cast but fails on this field write; any other type fails the cast
    // with ClassCastException.
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
