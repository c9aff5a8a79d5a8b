/*
 * Fills the adapter's @Autowired tracking provider when ARouter.getInstance().inject is called on
 * an AutoWordChToEnAdaper, as the adapter's constructor does; ARouter finds this class by the
 * target's class name plus the $$ARouter$$Autowired suffix.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoWordChToEnAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a runtime patch is registered for this method, PatchProxy runs it instead and the
    // injection below is skipped.
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 22137, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 22137, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWordChToEnAdaper substitute = (AutoWordChToEnAdaper)target;
    // The adapter's track calls use this field with no null check, so this path must resolve to an
    // ITrackProvider.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
