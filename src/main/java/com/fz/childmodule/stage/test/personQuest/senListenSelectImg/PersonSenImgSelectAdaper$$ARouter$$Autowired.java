/*
 * Fills the adapter's @Autowired field when the adapter's constructor calls
 * ARouter.getInstance().inject(this): inject looks up a SerializationService, casts the target to
 * PersonSenImgSelectAdaper and assigns mITrackProvider from the route
 * "/globalprovider/itrackprovider". When PatchProxy reports that a redirect set on
 * changeQuickRedirect takes over the call, the body is skipped and nothing is assigned.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSenImgSelectAdaper$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23343, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than this adapter fails here with ClassCastException.
    PersonSenImgSelectAdaper substitute = (PersonSenImgSelectAdaper)target;
    substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
