/*
 * Fills the provider fields of a MatchProviderManager when ARouter's inject is called on it, as
 * MatchProviderManager.getInstance does. Each field gets the object returned for the route path
 * named in that field's @Autowired annotation, cast to the field's interface.
 */
package com.fz.childmodule.match;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;

public class MatchProviderManager$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // serializationService is looked up again on every inject call and is stored on this injector,
    // not on the target.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than a
    // MatchProviderManager.
    MatchProviderManager substitute = (MatchProviderManager)target;
    // Each route string here must match the annotation name on the matching field in
    // MatchProviderManager; if a lookup returns null, that field is set to null.
    substitute.mILoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    substitute.mIPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mINetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
    substitute.mIVipProvider = (IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
    substitute.mModuleMineProvider = (IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
    substitute.mCommonPayProvider = (ICommonPayProvider) CommonHelper.arouterNavigate("/pay/router/ICommonPayProvider");
    substitute.mDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
    substitute.mClassProvider = (IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
  }
}
