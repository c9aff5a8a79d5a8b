/*
 * Fills the provider fields of a CommonPayManager. ARouter.inject, called from
 * CommonPayManager.getInstance, runs inject here with the new instance. inject fetches the global
 * SerializationService, casts the target and resolves each of the five provider fields by its
 * route path through CommonHelper.arouterNavigate.
 */
package com.fz.childmodule.commonpay;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonPayManager$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  public static ChangeQuickRedirect changeQuickRedirect;
  
@Override
public void inject(Object target) {
    //interception
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1277, new Class[]{Object.class}, Void.TYPE).isSupported){
        return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CommonPayManager; passing any other object throws ClassCastException.
    CommonPayManager substitute = (CommonPayManager)target;
    // Each cast assumes the object found at that path implements the field's interface; otherwise
    // the cast throws ClassCastException. The paths are the same strings as the matching
    // @Autowired names on CommonPayManager.
    substitute.mNetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
substitute.mLoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
substitute.mPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
substitute.mVipProvider = (IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
substitute.mTrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
}
}
