/*
 * Injects the sign-in fragment's dependencies through ARouter. The target must be a
 * FZSignInFragment, or the cast fails.
 */
package com.fz.module.main.signIn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSignInFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    // When the Robust patch proxy reports a replacement for this call, that replacement runs and
    // nothing below is injected.
    if (PatchProxy.proxy(new Object[] { target }, this, changeQuickRedirect, false, 34037, new Class[] { Object.class }, void.class).isSupported)
      return; 
    this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
    FZSignInFragment substitute = (FZSignInFragment)target;
    // The dubbing provider is looked up by route path and stored straight into the fragment's
    // iDubProvider field.
    substitute.iDubProvider = (IDubProvider)ARouter.getInstance().build("/dub/router/dubbing").navigation();
  }
}
