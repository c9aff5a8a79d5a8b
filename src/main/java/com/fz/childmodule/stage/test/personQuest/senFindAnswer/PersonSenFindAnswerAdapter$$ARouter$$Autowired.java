/*
 * Fills the adapter's injected dependency when ARouter.inject is called on it, which the adapter's
 * constructor does first. A SerializationService is resolved and kept here, then the tracking
 * provider is looked up by its route path and stored in the adapter's mITrackProvider, which every
 * track call in the adapter's handlers uses.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSenFindAnswerAdapter$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;@Override public void inject(Object target) {if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23222, new Class[]{Object.class}, Void.TYPE).isSupported) {return;} 
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSenFindAnswerAdapter substitute = (PersonSenFindAnswerAdapter)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
