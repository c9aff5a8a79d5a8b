/*
 * Fills the fragment's three service fields through ARouter when inject receives that fragment,
 * and ARouter's inject in the fragment's onCreate is what reaches this class. Each field gets the
 * object found at its route path, cast to the field's interface type. This must finish before the
 * fragment's initView runs, because initView reads the login provider.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubTaskDetailForClassStudentFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as handled, nothing is looked up and no field is set.
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12827, new Class[]{Object.class}, Void.TYPE).isSupported) return;

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not this fragment type.
    FZDubTaskDetailForClassStudentFragment substitute = (FZDubTaskDetailForClassStudentFragment)target;
    // Each route path matches the name in the fragment's @Autowired annotation for the same field;
    // the result is cast to that field's type.
    substitute.mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    substitute.mILoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    substitute.mIStageProvider = (IStageService) ARouter.getInstance().build("/stage/router/IStageService").navigation();
  }
}
