/*
 * ARouter injector for FZClockInFragment. ARouter.getInstance().inject on the fragment runs
 * inject, which looks up the serialization service and fills the fragment's iDubProvider by
 * building and navigating the "/dub/router/dubbing" path.
 */
package com.fz.module.main.clockIn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClockInFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
	  if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 32234, new Class[]{Object.class}, Void.TYPE).isSupported) {
		  return;
	  }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so inject must only ever receive a FZClockInFragment.
    FZClockInFragment substitute = (FZClockInFragment)target;
    substitute.iDubProvider = (IDubProvider) ARouter.getInstance().build("/dub/router/dubbing").navigation();

  }
}
