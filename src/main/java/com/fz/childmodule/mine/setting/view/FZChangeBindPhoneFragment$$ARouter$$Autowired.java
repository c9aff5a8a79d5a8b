/*
 * Fills the fragment's login-provider field through ARouter: inject looks up a serialization
 * service, then casts the target and assigns it the provider built from the login route path.
 */
package com.fz.childmodule.mine.setting.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZChangeBindPhoneFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZChangeBindPhoneFragment substitute = (FZChangeBindPhoneFragment)target;
    // The cast assumes target is this fragment; any other object throws ClassCastException.
    substitute.mLoginProvider = (com.fz.childmodule.login.service.ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
  }
}
