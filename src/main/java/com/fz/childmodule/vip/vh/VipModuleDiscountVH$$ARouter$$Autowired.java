/*
 * Fills the injected fields of a VipModuleDiscountVH for ARouter. inject looks up the
 * SerializationService, casts the target and sets its mITrackProvider from the
 * "/globalprovider/itrackprovider" route through CommonHelper. A PatchProxy check at the top can
 * replace the whole body.
 */
package com.fz.childmodule.vip.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipModuleDiscountVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,27020,new Class[]{Object.class},Void.TYPE).isSupported){
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    VipModuleDiscountVH substitute = (VipModuleDiscountVH)target;
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
