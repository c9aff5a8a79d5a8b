/*
 * Fills the dubbing report fragment's injected fields. inject first fetches ARouter's
 * serialization service, then resolves the "/dub/router/dubbing" route and casts the result to
 * IDubProvider for the fragment's iDubProvider field.
 */
package com.fz.childmodule.studynavigation.landdubreport;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;

public class LandDubbingReportFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandDubbingReportFragment substitute = (LandDubbingReportFragment)target;
    substitute.iDubProvider = (IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing");
  }
}
