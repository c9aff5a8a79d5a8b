/*
 * Reads KEY_MAXSIZE from the launch intent into the collection picker's mMaxSize when ARouter
 * injects it; an absent extra keeps the current value, 0 on a fresh activity.
 */
package com.fz.childmodule.match.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZPickCollectionActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPickCollectionActivity substitute = (FZPickCollectionActivity)target;
    substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAXSIZE", substitute.mMaxSize);
  }
}
