/*
 * Fills GlobalRouter's @Autowired field when ARouter.inject is called on it. It first fetches
 * ARouter's SerializationService, then looks up the IGlobalProvider by path through
 * CommonHelper.arouterNavigate and casts the result.
 */
package com.fz.childmodule.service.utils;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlobalRouter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded Robust patch handles this method, the patched code runs and the injection
    // below is skipped.
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,21160,new Class[]{Object.class},Void.TYPE).isSupported){
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GlobalRouter substitute = (GlobalRouter)target;
    // The path equals IGlobalProvider.PROVIDER_PATH, "/globalprovider/iglobalprovider". The target
    // must be a GlobalRouter, or the cast above throws ClassCastException.
    substitute.mIGlobalProvider = (IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
  }
}
