/*
 * Fills a PersonSentenceFlowReadAdapter's login and tracking provider fields from ARouter routes.
 * The adapter's constructor calls ARouter.getInstance().inject(this), which reaches inject here,
 * so mITrackProvider is set before any click handler uses it.
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSentenceFlowReadAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If a Robust patch handles the call, isSupported is true and both provider fields stay unset.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23270, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSentenceFlowReadAdapter substitute = (PersonSentenceFlowReadAdapter)target;
    // Each path matches the @Autowired name on the field it fills; the cast fails if that route
    // resolves to another type.
    substitute.mILoginProvider = (ILoginProvider)CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");

    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");

  }
}
