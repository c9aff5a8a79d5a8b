/*
 * Copies the nickName intent extra into CompleteInfoActivity.mNickName when ARouter.inject is
 * called on the activity; the whole injection is skipped if PatchProxy reports that a patch
 * handled the call.
 */
package com.fz.childmodule.login.complete_info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompleteInfoActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override public void inject(Object target) {
    if (PatchProxy.proxy(new Object[] { target }, this, changeQuickRedirect, false, 7854,
        new Class[] { Object.class }, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target; a missing extra leaves mNickName
    // null.
    CompleteInfoActivity substitute = (CompleteInfoActivity)target;
    substitute.mNickName =
        substitute.getIntent().getStringExtra("nickName");
  }
}
