/*
 * Fills AlertIdentityFragment.mILoginProvider by navigating ARouter to the
 * "/login/router/moduleLogin/iloginprovider" path and casting the result to ILoginProvider.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;

public class AlertIdentityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertIdentityFragment substitute = (AlertIdentityFragment)target;
    // This runs on every inject call, so the provider is looked up again each time the fragment
    // creates its view.
    substitute.mILoginProvider = (ILoginProvider)ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    
  }
}
