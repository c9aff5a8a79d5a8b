/*
 * Copies the launch intent's extras into PicBookDetailActivity's annotated fields when ARouter
 * injection runs on it, and each extra name matches the @Autowired name on its field. Before doing
 * so, inject asks the patch proxy whether a replacement is installed; if one is, it hands the call
 * over and returns.
 */
package com.fz.childmodule.picbook.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookDetailActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 20844, new Class[]{Object.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 20844, new Class[]{Object.class}, void.class);
      return;
    }
    //noinspection ConstantConditions
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicBookDetailActivity substitute = (PicBookDetailActivity)target;
    substitute.mPicBookId = substitute.getIntent().getStringExtra("KEY_ID");
    // When the extra is missing, the boolean falls back to the field's current value, while
    // missing strings set their fields to null.
    substitute.mIsVipBook = substitute.getIntent().getBooleanExtra("KEY_IS_VIPBOOK", substitute.mIsVipBook);
    substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    substitute.pageFrom = substitute.getIntent().getStringExtra("key_jump_from");
    substitute.pageTabFrom = substitute.getIntent().getStringExtra("page_tab_from");
    substitute.pageMoudleFrom = substitute.getIntent().getStringExtra("page_module_from");
  }
}
