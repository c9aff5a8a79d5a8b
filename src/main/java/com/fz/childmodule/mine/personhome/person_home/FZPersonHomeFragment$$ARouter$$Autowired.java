/*
 * Fills FZPersonHomeFragment's injected fields when ARouter.getInstance().inject is called on it.
 * inject first fetches the serialization service. It then looks up the login provider by route
 * path and stores it in the fragment's mLoginProvider field. Until inject has run, mLoginProvider
 * stays null.
 */
package com.fz.childmodule.mine.personhome.person_home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonHomeFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a hot patch is installed for this method, PatchProxy runs it and reports isSupported,
    // and the body below is skipped.
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 19418, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPersonHomeFragment substitute = (FZPersonHomeFragment)target;
        // The route string is the same one named in the fragment's @Autowired annotation on
        // mLoginProvider, and the result is cast to ILoginProvider.
        substitute.mLoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
  }
}
