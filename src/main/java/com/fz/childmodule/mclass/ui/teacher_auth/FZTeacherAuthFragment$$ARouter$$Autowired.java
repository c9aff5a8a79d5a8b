/*
 * Fills the teacher-authentication fragment's two provider fields by route lookup when the
 * fragment asks the router to inject it. inject fetches a serialization service, casts the target
 * to the fragment and assigns the login and mine providers. The fragment reads both providers
 * later, so inject must run before those reads.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeacherAuthFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports that a patch handles this call, the whole body is skipped and
    // neither provider field is assigned.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13125, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not this fragment type.
    FZTeacherAuthFragment substitute = (FZTeacherAuthFragment)target;
    substitute.mILoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    substitute.iModuleMineProvider = (IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
  }
}
