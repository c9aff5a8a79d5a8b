/*
 * Supplies VipCouponVH's two service fields through ARouter: inject casts the target, then looks
 * up the login provider and the track provider by the same route paths its @Autowired fields name.
 * ARouter.inject, called from VipCouponVH's constructor and findView, reaches this class by the
 * target's class name.
 */
package com.fz.childmodule.vip.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCouponVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a hot-fix patch is loaded into changeQuickRedirect, PatchProxy runs it instead and the
    // lookups below are skipped.
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,26982,new Class[]{Object.class},Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VipCouponVH; any other object fails this cast.
    VipCouponVH substitute = (VipCouponVH)target;
    // Each path must match the name in the holder's @Autowired annotation for the same field.
    substitute.mLoginProvider = (ILoginProvider)ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mTrackProvider = (ITrackProvider)ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
  }
}
