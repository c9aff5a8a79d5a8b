/*
 * Fills the public provider fields of a VipProviderManager by looking up each one by its ARouter
 * route path. VipProviderManager.getInstance triggers it through ARouter's inject. Each path is
 * the same as the name in the matching @Autowired annotation. The result of each lookup is cast to
 * the field's interface, so a route bound to another type fails with ClassCastException.
 */
package com.fz.childmodule.vip;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipProviderManager$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fetched again on every inject call.
   */
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 25652, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // inject accepts any Object, but only a VipProviderManager passes this cast.
    VipProviderManager substitute = (VipProviderManager)target;
    // The assignments do not depend on each other, so their order does not matter. Changing a
    // route path means changing the @Autowired name on the field too.
    substitute.mNetProvider = (com.fz.childmodule.service.provider.INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
    substitute.mVipProvider = (com.fz.childmodule.vip.service.IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
    substitute.mLoginProvider = (com.fz.childmodule.login.service.ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    IPlatformProvider provider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
    substitute.mTrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mDubProvider = (com.fz.childmodule.dubbing.service.IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
    substitute.mMineProvider = (com.fz.childmodule.mine.service.IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
    substitute.mStudyParkProvider = (com.fz.childmodule.studypark.service.IStudyParkProvider) CommonHelper.arouterNavigate("/park/router/IStudyParkProvider");
    substitute.mCommonPayProvider = (com.fz.childmodule.commonpay.service.ICommonPayProvider) CommonHelper.arouterNavigate("/pay/router/ICommonPayProvider");
    substitute.mGlobalProvider = (com.fz.childmodule.service.provider.IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
  }
}
