/*
 * Sets the fragment's login provider field by asking the ARouter helper for the service at the
 * login provider path, and also looks up the serialization service; the fragment runs this from
 * onCreateView.
 */
package com.fz.childmodule.mclass.ui.alert_identity;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertIdentityFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertIdentityFragment substitute = (AlertIdentityFragment)target;
    substitute.mILoginProvider = (com.fz.childmodule.login.service.ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
  }
}
