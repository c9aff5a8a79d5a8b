/*
 * Fills SquareTabFragmentAdapter's provider field by resolving its route when ARouter.inject is
 * called on an adapter. The adapter's constructor makes that call, and until it does,
 * mIVipProvider is null.
 */
package com.fz.childmodule.square.ui.squareHome;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareTabFragmentAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, the redirect has handled it and the injection
    // below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21702, new Class[]{Object.class}, Void.TYPE).isSupported) {

      return;
    }
    // A SerializationService is looked up on each inject call and kept on this object, not passed
    // to the target.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a SquareTabFragmentAdapter fails here with ClassCastException.
    SquareTabFragmentAdapter substitute = (SquareTabFragmentAdapter)target;
    substitute.mIVipProvider = (com.fz.childmodule.vip.service.IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");

  }
}
