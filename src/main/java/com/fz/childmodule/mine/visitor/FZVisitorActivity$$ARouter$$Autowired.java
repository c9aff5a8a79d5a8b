/*
 * Runs when FZVisitorActivity.onCreate calls ARouter.getInstance().inject(this). ARouter finds
 * this class by the activity's name and passes the activity in as target.
 */
package com.fz.childmodule.mine.visitor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVisitorActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 20511, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    // The SerializationService is fetched from ARouter. The activity reads the uid extra again in
    // onCreate and passes it to FZVisitorPresenter.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZVisitorActivity substitute = (FZVisitorActivity)target;
    substitute.getIntent().getStringExtra("uid");
  }
}
