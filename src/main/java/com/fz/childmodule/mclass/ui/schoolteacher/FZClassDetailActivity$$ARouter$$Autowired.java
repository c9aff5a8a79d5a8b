/*
 * Fills the @Autowired fields of a FZClassDetailActivity through ARouter. inject first resolves
 * the serialization service, then casts the target and looks up the login and mine providers by
 * their route paths. The activity's onCreate calls ARouter inject right after setContentView, so
 * both providers are set before initPhotoPicker reads mILoginProvider.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassDetailActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, a Robust patch has run instead, and none of
    // the lookups below happen.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12179, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a FZClassDetailActivity throws ClassCastException here.
    FZClassDetailActivity substitute = (FZClassDetailActivity)target;
    substitute.mILoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.iModuleMineProvider = (IModuleMineProvider) ARouter.getInstance().build("/mine/router/IModuleMineProvider").navigation();
  }
}
