/*
 * Performs ARouter field injection for SearchResultUserVH. When inject is called with a holder, it
 * looks up the serialization service and fills mILoginProvider by navigating to the login provider
 * path.
 */
package com.fz.childmodule.square.ui.search.result.user.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultUserVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21412, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SearchResultUserVH, or this cast throws ClassCastException.
    SearchResultUserVH substitute = (SearchResultUserVH)target;
    substitute.mILoginProvider = (ILoginProvider)ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
  }
}
