/*
 * An ARouter injector for FZWeexModule: inject gets the serialization service, casts the target,
 * and fills its platform, track and dub provider fields by looking up router paths.
 */
package com.fz.childdubbing.weex.module;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWeexModule$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1149, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not an FZWeexModule.
    FZWeexModule substitute = (FZWeexModule)target;
    // Each field is resolved by path through CommonHelper.arouterNavigate, so each path must match
    // the route its provider registers.
    substitute.mPlatformProvider = (com.fz.childmodule.service.provider.IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
    substitute.mTrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mDubProvider = (com.fz.childmodule.dubbing.service.IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
  }
}
