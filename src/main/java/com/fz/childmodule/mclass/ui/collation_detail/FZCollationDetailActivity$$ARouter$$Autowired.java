/*
 * Copies the routing extras into FZCollationDetailActivity's fields when ARouter injects it, so it
 * must run before those fields are read. A missing string extra leaves null in the field. The
 * boolean and int extras fall back to the field's current value, false and 0 unless already set.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZCollationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZCollationDetailActivity substitute = (FZCollationDetailActivity)target;
    substitute.mBookId = substitute.getIntent().getStringExtra("id");
    substitute.institution_id = substitute.getIntent().getStringExtra("institution_id");
    substitute.mIsFromPurchased = substitute.getIntent().getBooleanExtra("bool", substitute.mIsFromPurchased);
    substitute.book_type = substitute.getIntent().getIntExtra("type", substitute.book_type);
  }
}
