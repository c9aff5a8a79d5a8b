/*
 * Fills the three launch extras of FZReadTextBookListActivity from its Intent when ARouter injects
 * it, using the same keys that launch writes. If the grade extra is absent, mGrade keeps its
 * current value; the two strings become null.
 */
package com.fz.childmodule.mclass.ui.c_read_text_book;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZReadTextBookListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZReadTextBookListActivity substitute = (FZReadTextBookListActivity)target;
    substitute.mGrade = substitute.getIntent().getIntExtra("grade", substitute.mGrade);
    substitute.mPublishId = substitute.getIntent().getStringExtra("publish_id");
    substitute.mPublishName = substitute.getIntent().getStringExtra("publish_name");
  }
}
