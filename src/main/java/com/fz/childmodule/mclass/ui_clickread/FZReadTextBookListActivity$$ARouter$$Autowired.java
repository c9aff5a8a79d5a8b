/*
 * Copies the route extras grade, publish_id and publish_name into a FZReadTextBookListActivity
 * when ARouter injects it. The activity calls this injection from onCreate before building its
 * presenter.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReadTextBookListActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
	if (PatchProxy.proxy(new Object[]{
		target
	  }, this, changeQuickRedirect, false, 13641, new Class[]{Object.class}, void.class).isSupported) {
	  return;
	}
	serializationService = ARouter.getInstance().navigation(SerializationService.class);
	// target must be that activity, or the cast fails.
	FZReadTextBookListActivity substitute = (FZReadTextBookListActivity)target;
	// A missing grade extra keeps the field's current value, while missing string extras leave
	// null.
	substitute.mGrade = substitute.getIntent().getIntExtra("grade", substitute.mGrade);
	substitute.mPublishId = substitute.getIntent().getStringExtra("publish_id");
	substitute.mPublishName = substitute.getIntent().getStringExtra("publish_name");
  }
}
