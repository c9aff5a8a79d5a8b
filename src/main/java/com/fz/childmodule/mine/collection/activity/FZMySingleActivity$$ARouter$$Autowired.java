/*
 * Fills a FZMySingleActivity's singleId and singleName from the string extras of its launching
 * intent when ARouter's inject runs, after first looking up ARouter's SerializationService into a
 * public field.
 */
package com.fz.childmodule.mine.collection.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZMySingleActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZMySingleActivity substitute = (FZMySingleActivity)target;
    // An absent extra leaves the field null.
    substitute.singleId = substitute.getIntent().getStringExtra("singleId");
    substitute.singleName = substitute.getIntent().getStringExtra("singleName");
  }
}
