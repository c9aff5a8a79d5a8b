/*
 * Reads the four string extras from the launching intent into a MagicPrizeShareActivity's fields,
 * using the same keys that buildJump writes; ARouter runs inject when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.fz.childmodule.stage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicPrizeShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicPrizeShareActivity substitute = (MagicPrizeShareActivity)target;
    // A missing extra leaves the field null rather than failing.
    substitute.mName = substitute.getIntent().getStringExtra("KEY_NAME");
    substitute.mContent = substitute.getIntent().getStringExtra("KEY_CONTENT");
    substitute.mInsName = substitute.getIntent().getStringExtra("KEY_INSNAME");
    substitute.mTime = substitute.getIntent().getStringExtra("KEY_TIME");
  }
}
