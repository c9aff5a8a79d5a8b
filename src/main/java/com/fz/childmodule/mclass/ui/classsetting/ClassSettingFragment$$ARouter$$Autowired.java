/*
 * Fills the dependencies of a ClassSettingFragment when ARouter injects it.
 * ARouter.getInstance().inject(fragment) in onCreate reaches inject, which resolves the login and
 * tracking providers by route path and stores them in the fragment's public fields.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassSettingFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded Robust patch handles this call, the patch's result stands and the injection
    // below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10648, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ClassSettingFragment, because any other type fails this cast. The route
    // paths below match the names in the fragment's @Autowired annotations.
    ClassSettingFragment substitute = (ClassSettingFragment)target;
    substitute.mILoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
