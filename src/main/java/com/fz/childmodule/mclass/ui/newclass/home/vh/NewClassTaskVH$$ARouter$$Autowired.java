/*
 * Fills the two service fields of a NewClassTaskVH when ARouter injects it, which NewClassTaskVH
 * does in its constructor.
 */
package com.fz.childmodule.mclass.ui.newclass.home.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewClassTaskVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11777, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The serialization service is fetched and kept, but inject itself does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NewClassTaskVH, otherwise this cast throws ClassCastException.
    NewClassTaskVH substitute = (NewClassTaskVH)target;
    // The route strings match the names in the @Autowired annotations on these fields.
    substitute.mIClassServiceProvider = (IClassServiceProvider)CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
