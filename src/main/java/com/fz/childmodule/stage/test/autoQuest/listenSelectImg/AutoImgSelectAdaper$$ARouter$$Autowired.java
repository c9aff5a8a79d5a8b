/*
 * Fills the @Autowired field of an AutoImgSelectAdaper when ARouter injects it. If a Robust patch
 * handles inject, nothing is filled here; otherwise it fetches ARouter's SerializationService and
 * then looks up the tracking provider by its route path.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoImgSelectAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22866,
      new Class[]{Object.class}, Void.TYPE).isSupported) {
      return ;      
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoImgSelectAdaper substitute = (AutoImgSelectAdaper)target;
    // The target must be an AutoImgSelectAdaper or the cast throws ClassCastException. The route
    // path is the same one named in the field's @Autowired annotation.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    
  }
}
