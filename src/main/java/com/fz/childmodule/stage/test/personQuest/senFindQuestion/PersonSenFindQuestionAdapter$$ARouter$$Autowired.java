/*
 * ARouter's injector for PersonSenFindQuestionAdapter. It fills the adapter's @Autowired track
 * provider field, and the adapter's constructor starts this by calling
 * ARouter.getInstance().inject(this).
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSenFindQuestionAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch handles this method, isSupported is true and the patch runs instead of
    // the injection below.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23245, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSenFindQuestionAdapter substitute = (PersonSenFindQuestionAdapter)target;
    // The path is the same one named in the field's @Autowired annotation. The result is cast to
    // ITrackProvider, so any other type at that path would throw ClassCastException here.
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
