/*
 * Fills ClazzMemberAdapter2's @Autowired provider field. ARouter calls inject when the adapter's
 * constructor runs ARouter.getInstance().inject(this); inject fetches the serialization service
 * and then resolves the mine-module provider by its route path.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClazzMemberAdapter2$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
  public void inject(Object target) {
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10556, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a ClazzMemberAdapter2, or the cast throws ClassCastException.
    ClazzMemberAdapter2 substitute = (ClazzMemberAdapter2)target;
    substitute.mIModuleMineProvider = (IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
      }
}
