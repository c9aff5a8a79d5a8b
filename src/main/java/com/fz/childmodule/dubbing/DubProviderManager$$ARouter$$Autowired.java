/*
 * Fills every provider field of a DubProviderManager by looking each one up through
 * CommonHelper.arouterNavigate with the same route path that the field's @Autowired annotation
 * names. ARouter's inject, which DubProviderManager.inject calls, reaches this ISyringe for the
 * manager. That is how the manager's lazy getters get their values. Each run overwrites all
 * fifteen fields, so a second inject replaces whatever the first one stored.
 */
package com.fz.childmodule.dubbing;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubProviderManager$$ARouter$$Autowired implements ISyringe {
  /**
   * Set by the Robust runtime when a patch for this class is loaded; while it is null, PatchProxy
   * reports the call as unsupported and the body below runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded patch takes over inject, none of the lookups run and the manager's fields keep
    // their previous values.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1816, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a DubProviderManager; any other object throws
    // ClassCastException before any field is set.
    DubProviderManager substitute = (DubProviderManager)target;
    substitute.mISquareServiceProvider = (ISquareServiceProvider) CommonHelper.arouterNavigate("/square/router/ISquareServiceProvider");
    substitute.mINetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
    substitute.mLoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    substitute.mModuleMineProvider = (IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
    substitute.mIVipProvider = (IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
    substitute.mICommonPayProvider = (ICommonPayProvider) CommonHelper.arouterNavigate("/pay/router/ICommonPayProvider");
    substitute.mIStudyNavigationProvider = (IStudyNavigationProvider) CommonHelper.arouterNavigate("/navigation/router/IModuleStudyNavigationProvider");
    // This stage path is looked up twice, once here for mIStageProvider and again below for
    // mStageService, so both fields get whatever that route returns.
    substitute.mIStageProvider = (IStageService) CommonHelper.arouterNavigate("/stage/router/IStageService");
    substitute.mIPlatformProvider = (IPlatformProvider) CommonHelper.arouterNavigate("/globalprovider/iplatformprovider");
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mStageService = (IStageService) CommonHelper.arouterNavigate("/stage/router/IStageService");
    substitute.mIStudyParkProvider = (IStudyParkProvider) CommonHelper.arouterNavigate("/park/router/IStudyParkProvider");
    substitute.mClassServiceProvider = (IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
    substitute.mPicBookProvider = (IPicBookProvider) CommonHelper.arouterNavigate("/picbook/router/IPicBookProvider");
    substitute.mIGlobalProvider = (IGlobalProvider) CommonHelper.arouterNavigate("/globalprovider/iglobalprovider");
  }
}
