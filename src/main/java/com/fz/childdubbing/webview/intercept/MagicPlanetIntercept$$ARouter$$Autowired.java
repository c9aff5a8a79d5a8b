/*
 * Fills the ILoginProvider field of a MagicPlanetIntercept through ARouter, acting as the ISyringe
 * that ARouter's inject call uses for that class.
 */
package com.fz.childdubbing.webview.intercept;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;

public class MagicPlanetIntercept$$ARouter$$Autowired implements ISyringe {
  /**
   * This is looked up again on every inject call and kept on this object, but inject itself does
   * not read it afterwards.
   */
  public SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a MagicPlanetIntercept.
    MagicPlanetIntercept substitute = (MagicPlanetIntercept)target;
    // The route path matches the one named on the field's @Autowired annotation.
    substitute.mILoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
  }
}
