/*
 * Copies launch extras from the target activity's Intent into its annotated fields when ARouter
 * injects it: the range value, the sign string and the type. The two int fields use their own
 * current value as the fallback when an extra is absent, while the sign becomes null.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCertificateSetActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8545, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZContestCertificateSetActivity substitute = (FZContestCertificateSetActivity)target;
          // Passing the field itself as the default means a missing extra leaves the field's
          // initial value of 0 unchanged.
          substitute.mRangeValue = substitute.getIntent().getIntExtra("KEY_RANGE_VALUE", substitute.mRangeValue);
    substitute.mSign = substitute.getIntent().getStringExtra("KEY_SIGN");
    substitute.mType = substitute.getIntent().getIntExtra("key_type", substitute.mType);
  }
}
