/*
 * Fills the adapter's injected fields when its constructor calls
 * ARouter.getInstance().inject(this). It looks up the serialization service and the tracking
 * provider by route path, and stores the provider on the adapter.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PersonSenGroupWordsToSenAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23294, new Class[]{Object.class}, Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PersonSenGroupWordsToSenAdapter, or this cast throws
    // ClassCastException. The route path below matches the name in that field's @Autowired
    // annotation.
    PersonSenGroupWordsToSenAdapter substitute = (PersonSenGroupWordsToSenAdapter)target;
    substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
