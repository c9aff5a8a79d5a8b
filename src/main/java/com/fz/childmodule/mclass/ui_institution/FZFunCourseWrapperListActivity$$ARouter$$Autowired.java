/*
 * Copies a launching Intent's extras into a FZFunCourseWrapperListActivity's fields when ARouter
 * injection runs for it, which that activity triggers from initData. The string extras
 * instituteId, dubListId and title are read as they are and may stay null, while type keeps its
 * current value when its extra is absent.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFunCourseWrapperListActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as handled, nothing below runs and no field is filled.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14208, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZFunCourseWrapperListActivity substitute = (FZFunCourseWrapperListActivity)target;
    substitute.instituteId = substitute.getIntent().getStringExtra("instituteId");
    // A missing instituteId is only logged; injection carries on and the field stays null.
    if (null == substitute.instituteId) {
      Log.e("ARouter::", "The field 'instituteId' is null, in class '" + FZFunCourseWrapperListActivity.class.getName() + "!");
    }
    // Passing the field itself as the default keeps type unchanged, 0 on a fresh instance, when no
    // extra is present.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.dubListId = substitute.getIntent().getStringExtra("dubListId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
